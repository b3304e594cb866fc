/*
 * Shows a card holding a caller-supplied ETA string stacked above a fixed "min" label, both
 * centred horizontally. The caller must format eta; nothing here parses or checks it, so an empty
 * string leaves only the label visible.
 */
package com.solvoza.user.feature.booking.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solvoza.user.core.ui.theme.SolvozaTheme
import com.solvoza.user.core.ui.theme.ProximaFonts

@Composable
fun CabArriveETA(
    modifier: Modifier = Modifier,
    eta: String
) {
    // Only the bottom corners are rounded, at 8dp, while the top edge stays square; the container
    // color comes from SolvozaTheme.colors.secondary.
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(topStart = 0.dp, topEnd = 0.dp, bottomEnd = 8.dp, bottomStart = 8.dp),
        colors = CardDefaults.cardColors(
            containerColor = SolvozaTheme.colors.secondary,
        ),
    ) {
        // fillMaxWidth stretches the column across the card, which CenterHorizontally needs to
        // centre both texts. The card's own width comes only from the passed modifier.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = 0.dp,
                    vertical = (2).dp
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The value is bold 20sp and the label below is 16sp at weight 600, so the number
            // stands out over its unit.
            Text(
                text = eta,
                color = Color(0xffffffff),
                style = TextStyle(
                    fontSize = (20).sp,
                    fontWeight = FontWeight(700),
                    fontFamily = ProximaFonts,
                    letterSpacing = (0.03).sp,
                    textAlign = TextAlign.Center
                )
            )
            // The unit is fixed to minutes, so eta should be a bare minute count. A string that
            // already carries a unit would show it twice, for example "5 min min".
            Text(
                text = "min",
                color = Color(0xffffffff),
                style = TextStyle(
                    fontSize = (16).sp,
                    fontWeight = FontWeight(600),
                    fontFamily = ProximaFonts,
                    lineHeight = (18.2).sp
                )
            )
        }
    }
}
