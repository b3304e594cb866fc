/*
 * Renders the empty state of a location search: a centered icon, a bold title and a dimmer hint
 * line, stacked in a Column. The constructor takes the ColumnScope of the enclosing column so the
 * block can claim weight there. invoke accepts a LazyItemScope but reads nothing from it.
 */
package com.solvoza.user.feature.booking.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.solvoza.user.core.ui.icon.SolvozaIcons
import com.solvoza.user.core.ui.theme.GothamFonts
import com.solvoza.user.core.ui.theme.ProximaFonts

// Shown in the list when the search returns no locations.
internal class EmptySearchContent constructor(
    private val scope: ColumnScope
) {
    @Composable
    operator fun invoke(
        itemScope: LazyItemScope
    ) {
        // weight is defined only on ColumnScope, so the modifier chain is built inside
        // with(scope); the block takes the space left after a 50dp top gap.
        val modifier = with(scope) { Modifier.padding(top = 50.dp).fillMaxSize().weight(1f) }
        Column(modifier, verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
            // size comes before padding, so the 10dp bottom gap falls inside the 45dp box and the
            // icon draws in about 45 by 35dp.
            Image(
                painter = painterResource(id = SolvozaIcons.locationNotFound),
                contentDescription = "",
                modifier = Modifier.size(45.dp).padding(bottom = 10.dp)
            )
            Text(
                text = "Location not found",
                style = TextStyle(Color(0xFF0F1828), fontSize = 20.sp, fontWeight = FontWeight(500), fontFamily = GothamFonts, letterSpacing = 0.03.sp),
                textAlign = TextAlign.Center,
                modifier = Modifier.padding(bottom = 6.dp)
            )
            // Same color as the title but with alpha 0xB2, which is 178 of 255, about 70 percent
            // opacity.
            Text(
                text = "Check for spelling errors or use the map to search for the desired location.",
                style = TextStyle(Color(0xB20F1828), fontSize = 14.sp, fontWeight = FontWeight(400), fontFamily = ProximaFonts, lineHeight = 18.2.sp),
                textAlign = TextAlign.Center
            )
        }
    }
}
