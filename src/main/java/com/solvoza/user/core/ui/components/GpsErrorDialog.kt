/*
 * Shows a red, rounded banner with a wrapping message on the left and a bold "Go to settings"
 * label on the right that runs the caller's callback when tapped.
 */
package com.solvoza.user.core.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.solvoza.user.core.ui.theme.ProximaFonts

/**
 * The default onClick does nothing, so the label is tappable but inert unless the caller supplies
 * a handler.
 */
@Composable
fun GpsErrorDialog(
    modifier: Modifier = Modifier,
    message: String = "Allow SolvoZa to turn on your phone GPS for accurate pickup.",
    onClick:()->Unit ={}
) {
    // Alignment.Top keeps the label level with the first line when the message wraps to several
    // lines.
    Row(
        modifier = modifier
            .background(color = Color(0xFFF1554C), shape = RoundedCornerShape(size = 12.dp))
            .padding(start = 12.dp, top = 13.dp, end = 12.dp, bottom = 13.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // As the only weighted child, the message takes all width left after the spacer and label,
        // so long text wraps instead of pushing the label out.
        Text(
            text = message, modifier =
            Modifier.weight(0.5f), style = TextStyle(
                color = Color(0xFFFFFFFF),
                fontSize = 14.sp,
                fontWeight = FontWeight(400),
                fontFamily = ProximaFonts,
                lineHeight = 18.2.sp,
            )
        )
        Spacer(modifier = Modifier.size(12.dp))
        // Only this label's bounds respond to taps, not the whole banner.
        Text(
            text ="Go to settings",
            modifier = Modifier.clickable(onClick = onClick),
            style = TextStyle(
                color = Color(0xFFFFFFFF),
                fontSize = 14.sp,
                fontWeight = FontWeight(600),
                fontFamily = ProximaFonts,
            ))
    }

}
