/*
 * Lays out one horizontal line with an ETA text, a small dot icon and a time text, all centred
 * vertically. When isFastest is true, both texts switch to one fixed color, and they use another
 * fixed color otherwise. The dot looks the same either way, and the row takes its size from the
 * passed modifier.
 */
package com.solvoza.user.feature.booking.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solvoza.user.core.ui.icon.SolvozaIcons
import com.solvoza.user.core.ui.theme.ProximaFonts

@Composable
fun CabETARow(
    eta: String,
    time: String,
    modifier: Modifier =  Modifier,
    isFastest: Boolean =false
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Both texts compute their color from isFastest in the same way. Changing one without the
        // other would make the two halves of the row differ.
        Text(
            text = eta,
            color = if (isFastest) Color(0xff043A87) else Color(0xff6F747E),
            style = TextStyle(
                fontSize = (14).sp,
                fontWeight = FontWeight(400),
                fontFamily = ProximaFonts,
                lineHeight = (18).sp
            )
        )
        // The 4dp padding on each side of the dot, plus the time text's 3dp start padding, gives a
        // 4dp gap before the dot and 4 + 3 = 7dp after it. ContentScale.None draws the drawable
        // unscaled inside the 4dp box.
        Image(
            painter = painterResource(SolvozaIcons.dot),
            contentDescription = "dot",
            modifier = Modifier
                .padding(
                   horizontal = 4.dp
                )
                .width((4).dp)
                .height((4).dp),
            alignment = Alignment.Center,
            contentScale = ContentScale.None
        )
        // The line height here is 18.2sp against 18sp on the eta text. CenterVertically keeps the
        // two texts aligned on the row's middle despite the difference.
        Text(
            text = time,
            modifier = Modifier.padding(
                start = 3.dp
            ),
            color = if (isFastest) Color(0xff043A87) else Color(0xff6F747E),
            style = TextStyle(
                fontSize = (14).sp,
                fontWeight = FontWeight(400),
                fontFamily = ProximaFonts,
                lineHeight = (18.2).sp
            )
        )
    }
}
