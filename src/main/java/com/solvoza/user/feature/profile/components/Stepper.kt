/*
 * Draws a horizontal step tracker from a list of (done, label) pairs: a row of circular markers
 * joined by connector bars, with a row of labels beneath it. Both rows are LazyRows with their own
 * list state and user scrolling turned off. Nothing ties one row's layout to the other, so labels
 * sit under markers only because of the fixed widths and paddings. Each pair's Boolean picks the
 * marker style and also colours the bar leading into that step.
 */
package com.solvoza.user.feature.profile.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Done
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.solvoza.user.core.ui.theme.SolvozaTheme
import com.solvoza.user.core.ui.theme.ProximaFonts

/**
 * An empty list draws two empty rows, and the only space left is the label row's 20dp bottom
 * padding.
 */
@Composable
fun TicketStatus(status: List<Pair<Boolean, String>>, modifier: Modifier = Modifier) {

    val markerRowState = rememberLazyListState()
    val labelRowState = rememberLazyListState()
    Column(modifier = modifier, verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.Start) {
        LazyRow(modifier = Modifier, state = markerRowState, verticalAlignment = Alignment.CenterVertically, userScrollEnabled = false) {
            itemsIndexed(status) { index, item ->
                // Connector line before every step except the first one
                if (index != 0) {
                    // The bar's colour follows the current step's flag, not the previous step's.
                    // For [(true,A),(false,B),(true,C)], the bar before B is border-coloured and
                    // the bar before C is primary.
                    Box(modifier = Modifier
                        .width(100.dp)
                        .height(2.dp)
                        .background(
                            if (item.first)
                                SolvozaTheme.colors.primary
                            else
                                SolvozaTheme.colors.border
                        ))
                }
                // A done step is a 30dp primary circle with 4dp padding, which leaves a 22dp
                // tinted check mark. A pending step is a bare 30dp border-coloured circle.
                if (item.first)
                    Image(
                        Icons.Filled.Done,
                        contentDescription = "",
                        modifier = Modifier
                            .size(30.dp)
                            .background(color = SolvozaTheme.colors.primary, shape = CircleShape)
                            .padding(4.dp),
                        colorFilter = ColorFilter.tint(SolvozaTheme.colors.onPrimary),
                    )
                else
                    Box(
                        modifier = Modifier.background(
                            color = SolvozaTheme.colors.border,
                            shape = CircleShape,
                        ).size(30.dp)
                    )
            }
        }

        // Markers sit at a fixed 130dp pitch (a 30dp circle plus a 100dp bar). Each later label
        // starts 50dp after the end of the previous label's text, so where it lands depends on how
        // long the earlier labels are.
        LazyRow(modifier = Modifier.padding(0.dp,0.dp,0.dp,20.dp), state = labelRowState, userScrollEnabled = false) {
            itemsIndexed(status) { index, item ->
                Text(
                    text = item.second,
                    modifier = Modifier.padding(top = 4.dp, start = if(index == 0) 0.dp else 50.dp),
                    style = TextStyle(
                        fontSize = 18.sp,
                        fontFamily = ProximaFonts,
                        fontWeight = FontWeight(600),
                    )
                )
            }
        }

    }
}
