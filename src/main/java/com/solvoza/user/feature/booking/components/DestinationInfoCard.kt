/*
 * Renders a stateless row for a booking's drop-off point from two strings that are shown as
 * passed, with no callbacks. The caller's modifier wraps the outer row, which is always forced to
 * fill the available width, and its three children are a fixed-size icon badge, a weighted text
 * column and the time text.
 */
package com.solvoza.user.feature.booking.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.solvoza.user.core.ui.icon.SolvozaIcons
import com.solvoza.user.core.ui.theme.GothamFonts
import com.solvoza.user.core.ui.theme.ProximaFonts

/**
 * Destination row of the booking screen.
 *
 * Shows a route icon, the "Destination" label with the drop-off address
 * (one line, ellipsized) and the given time aligned to the top right.
 */

@Composable
fun DestinationInfoCard(
    dropOff: String,
    time: String,
    modifier: Modifier = Modifier,
) {
    // spacedBy(8.dp) puts 8dp between each pair of the three children. CenterVertically centres
    // the badge against the text column, while the time text overrides this for itself.
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier.fillMaxWidth(),
    ) {
        // size comes before background in the chain, so the circular fill covers the whole 50dp
        // box.
        Box(
            contentAlignment = Alignment.Center,
            modifier =
                Modifier
                    .size(50.dp)
                    .background(
                        shape = CircleShape,
                        color = Color(0xFFF7F9FC),
                    ),
        ) {
            // The 12dp padding inside the 50dp box leaves a 26dp area for the icon painter.
            Image(
                painter = painterResource(SolvozaIcons.routing),
                contentDescription = "route icon",
                modifier = Modifier.padding(12.dp),
            )
        }

        // weight(1f) gives this column only the width left after the badge, the spacing and the
        // time are measured. A long address therefore shrinks the column instead of pushing the
        // time out of the row. The 16dp end padding adds to the 8dp row spacing before the time.
        Column(
            modifier =
                Modifier
                    .weight(1f)
                    .padding(
                        end = 16.dp,
                    ),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.spacedBy(3.dp),
        ) {
            Text(
                text = "Destination",
                style =
                    TextStyle(
                        fontSize = 16.sp,
                        fontFamily = GothamFonts,
                        fontWeight = FontWeight(500),
                        color = Color(0xFF0F1828),
                        letterSpacing = 0.02.sp,
                    ),
            )
            // fillMaxWidth inside the weighted column, with maxLines = 1, cuts any wider address
            // with an ellipsis. The colour's 0xB2 alpha is about 70% opacity of the label's
            // colour.
            Text(
                text = dropOff,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                modifier = Modifier.fillMaxWidth(),
                style =
                    TextStyle(
                        fontSize = 15.sp,
                        fontFamily = ProximaFonts,
                        fontWeight = FontWeight(400),
                        color = Color(0xB20F1828),
                        lineHeight = 20.sp,
                    ),
            )
        }

        // align(Alignment.Top) pins the time to the row's top edge, level with the "Destination"
        // label, while the badge and the text column stay vertically centred.
        Text(
            text = time,
            modifier =
                Modifier
                    .align(Alignment.Top),
            style =
                TextStyle(
                    fontSize = 16.sp,
                    fontFamily = ProximaFonts,
                    fontWeight = FontWeight(600),
                    color = Color(0xFF0F1828),
                ),
        )
    }
}
