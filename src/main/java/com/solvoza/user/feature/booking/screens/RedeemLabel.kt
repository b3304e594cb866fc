/*
 * Draws a "Redeem" label in 18.sp Proxima at weight 500, with a RowScope receiver so it fits
 * row-based content slots.
 */
package com.solvoza.user.feature.booking.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solvoza.user.core.ui.theme.ProximaFonts

/**
 * Because the receiver is RowScope, this lambda can only be invoked from a row-scoped slot, such
 * as Material3 Button content. The padding of 10.dp horizontally and 4.dp vertically adds space
 * around the text inside that row.
 */
internal val redeemLabel: @Composable RowScope.() -> Unit = {
        Text(
            "Redeem",
            modifier = Modifier.padding(horizontal = 10.dp, vertical = 4.dp),
            style = TextStyle(
                color = Color(0xFF043A87),
                fontSize = 18.sp,
                fontWeight = FontWeight(500),
                fontFamily = ProximaFonts,
            )
        )
    }
