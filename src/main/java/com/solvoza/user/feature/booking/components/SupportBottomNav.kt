package com.solvoza.user.feature.booking.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.solvoza.user.core.ui.theme.proximaFonts

/**
 * Label-only content for a RowScope slot. It has no click handling, so the caller must supply any
 * action.
 */
val SupportBottomNav: @Composable RowScope.() -> Unit = {
    Text(
        text = "Cancel",
        style = TextStyle(
            fontSize = 18.sp,
            lineHeight = 23.sp,
            fontFamily = proximaFonts,
            fontWeight = FontWeight(600),
            color = Color(0xFF0F1828),
        )
    )

}

/**
 * Its style matches SupportBottomNav, so a style change must be made in all three labels to keep
 * them alike.
 */
val SupportBottomNav2: @Composable RowScope.() -> Unit = {
    Text(
        text = "Support",
        style = TextStyle(
            fontSize = 18.sp,
            lineHeight = 23.sp,
            fontFamily = proximaFonts,
            fontWeight = FontWeight(600),
            color = Color(0xFF0F1828),
        )
    )

}

/**
 * Its styling is copied from the other labels: 18sp text, 23sp line height and weight 600.
 */
val ShareBottomNav:  @Composable RowScope.() -> Unit = {
    Text(
        text = "Share",
        style = TextStyle(
            fontSize = 18.sp,
            lineHeight = 23.sp,
            fontFamily = proximaFonts,
            fontWeight = FontWeight(600),
            color = Color(0xFF0F1828),
        )
    )
}
