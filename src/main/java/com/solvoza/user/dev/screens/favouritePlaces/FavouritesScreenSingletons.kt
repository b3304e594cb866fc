/*
 * Holds one prebuilt composable lambda that draws the fixed heading "Favorite places".
 */
package com.solvoza.user.dev.screens.favouritePlaces

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.solvoza.user.core.ui.theme.GothamFonts

internal object FavouritesScreenSingletons {
    /**
     * The colour, size, weight 500, font family and letter spacing are set here rather than read
     * from SolvozaTheme, so theme changes do not reach this heading.
     */
    val lambda1: @Composable () -> Unit = {
        Text(
            text = "Favorite places",
            style = TextStyle(
                color = Color(0xFF0F1828),
                fontSize = 20.sp,
                fontWeight = FontWeight(500),
                fontFamily = GothamFonts,
                letterSpacing = 0.03.sp,
            )
        )
    }
}
