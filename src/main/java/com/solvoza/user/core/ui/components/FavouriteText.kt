/*
 * Draws the text in the caller's colour, in 14sp regular Proxima, and the modifier decides the
 * width at which it is cut.
 */
package com.solvoza.user.core.ui.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp

import com.solvoza.user.core.ui.theme.ProximaFonts

/**
 * One line of place text, cut with an ellipsis when it does not fit.
 */
@Composable
fun FavouriteText(text: String, color: Color, modifier: Modifier = Modifier) {
    // maxLines 1 with Ellipsis: an address too long for the width ends in an ellipsis instead of
    // wrapping to a second line.
    Text(
        text = text,
        modifier = modifier,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
        style = TextStyle(
            color = color,
            fontSize = 14.sp,
            fontWeight = FontWeight(400),
            fontFamily = ProximaFonts
        )
    )
}
