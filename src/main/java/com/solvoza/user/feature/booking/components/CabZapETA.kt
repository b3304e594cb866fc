/*
 * Renders a small arrival-time badge: a card with the zap icon on top and, below it, the given
 * duration followed by a fixed "min" label. The caller sets the badge's size and placement through
 * the modifier, and the content is centred across the card's width.
 */
package com.solvoza.user.feature.booking.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.solvoza.user.core.ui.components.SolvozaCoil
import com.solvoza.user.core.ui.icon.SolvozaIcons
import com.solvoza.user.core.ui.theme.SolvozaTheme
import com.solvoza.user.core.ui.theme.ProximaFonts

/**
 * duration is printed with toString and no conversion, so it must already be in minutes: 12 shows
 * as "12 min", and zero or negative values are shown unchanged with no clamping.
 */
@Composable
fun CabZapETA(
    duration: Int,
    modifier: Modifier = Modifier,
) {


    // Only the two bottom corners are rounded to 8dp; the top corners stay square.
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(
            bottomEnd = 8.dp,
            topEnd = 0.dp,
            bottomStart = 8.dp,
            topStart = 0.dp
        ),
        colors = CardDefaults.cardColors(
            containerColor = SolvozaTheme.colors.secondary
        ),
    ) {


        // Filling the card's width gives CenterHorizontally the full card to centre the icon and
        // the number row in.
        Column(
            modifier = Modifier.fillMaxWidth().padding(vertical = 2.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The icon gets a fixed 23 by 25 dp box, and Crop asks for it to cover that box,
            // trimming any overflow instead of leaving gaps.
            SolvozaCoil(
                model = SolvozaIcons.zap,
                contentDescription = "zap",
                modifier = Modifier
                    .width(23.dp)
                    .height(25.dp),
                contentScale = ContentScale.Crop,
            )

            // wrapContentWidth keeps the row only as wide as its two texts, so the column centres
            // them as one unit with 1dp between them.
            Row(
                modifier = Modifier.wrapContentWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(1.dp)
            ){

                // The number is larger and bold, and CenterVertically lines it up with the smaller
                // unit label.
                Text(
                    color = Color(0xFFFFFFFF), text = duration.toString(), style = TextStyle(
                        fontSize = 20.sp,
                        fontWeight = FontWeight(700),
                        fontFamily = ProximaFonts,
                        letterSpacing = 0.03.sp,
                        textAlign = TextAlign.Center,
                    )
                )

                Text(
                    color = Color(0xFFFFFFFF), text = "min", style = TextStyle(
                        fontSize = 14.sp,
                        fontWeight = FontWeight(400),
                        fontFamily = ProximaFonts,
                        lineHeight = 18.2.sp,
                    )
                )

            }
        }
    }
}
