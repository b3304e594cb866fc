/*
 * Renders a red rounded banner row that shows a caller-supplied message next to a fixed "Change
 * Location" link. The caller positions and sizes it through modifier. Taps register only on the
 * link text and go to onClick, which does nothing by default.
 */
package com.solvoza.user.core.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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

@Composable
fun ServiceErrorDialog(
    modifier: Modifier = Modifier,
    onClick: () -> Unit  = {},

    desc:String,
) {
    Row(
        modifier = modifier
            .background(color = Color(0xFFF1554C), RoundedCornerShape(12.dp))
            .padding(start = 12.dp, top = 13.dp, end = 12.dp, bottom = 13.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // As the only weighted child, this text takes all the width left after the spacer and link
        // are measured, so a long message wraps here while the link keeps its full width at the
        // row's end; the 0.5 value has no effect with a single weight.
        Text(
            text = desc,
            modifier = Modifier.weight(0.5f),
            style = TextStyle(
                fontSize = 14.sp,
                lineHeight = 18.2.sp,
                fontFamily = ProximaFonts,
                fontWeight = FontWeight(400),
                color = Color(0xFFFFFFFF),
            )
        )
        // A fixed 12dp gap keeps the message from touching the link.
        Spacer(modifier = Modifier.size(12.dp))
        Text(
            text = "Change Location",
            modifier = Modifier.clickable(onClick = onClick),
            style = TextStyle(

                fontSize = 14.sp,

                fontFamily = ProximaFonts,
                fontWeight = FontWeight(600),
                color = Color(0xFFFFFFFF),

                )
        )
    }

}
