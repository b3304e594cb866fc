/*
 * Draws a caller-supplied text label to the right of a 14dp person icon, in a row that keeps both
 * left-aligned and top-aligned. The caller can change the icon tint, but the text colour, font
 * family, weight and size are fixed.
 */
package com.solvoza.user.feature.booking.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solvoza.user.core.ui.icon.SolvozaIcons
import com.solvoza.user.core.ui.theme.ProximaFonts

@Composable
fun NoOfPaxPerCar(capacity : String , modifier: Modifier = Modifier, iconTint : Color = Color(0xFF3C63AD)) {
    // Top alignment puts the top of the 14dp icon level with the top of the first text line, and
    // no gap is added between them.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Icon(
            painter = painterResource(SolvozaIcons.userProfileIcon),
            contentDescription = "user icon",
            modifier = Modifier.size(14.dp),
            tint = iconTint
        )
        // A line height of 18.2sp is 1.3 times the 14sp font size.
        Text(
            text = capacity,
            color = Color(0xFF0F1828),
            style = TextStyle(
                fontFamily = ProximaFonts,
                fontWeight = FontWeight(400),
                fontSize = 14.sp,
                lineHeight = 18.2.sp
            )
        )
    }

}
