/*
 * Shows the transaction history heading as a single Compose Text, with the same color, size,
 * weight, font and spacing as ReferAndEarnTitle.
 */
package com.solvoza.user.feature.profile.screens.referNearn

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.solvoza.user.core.ui.theme.GothamFonts

@Composable
fun TransactionHistoryTitle() {
    Text(
        text = "Transaction History ",
        style = TextStyle(
            color = Color(0xFF0F1828),
            fontSize = 20.sp,
            fontWeight = FontWeight(500),
            fontFamily = GothamFonts,
            letterSpacing = .03.sp
        )
    )
}
