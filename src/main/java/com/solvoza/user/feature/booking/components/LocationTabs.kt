/*
 * Builds a scrolling row of pill-shaped tabs from two flags, a list of saved favourites and three
 * callbacks. LocationTabs decides the order and which tabs show a plus, and the private
 * LocationTab draws each pill. Home and Work call their own callbacks with no argument, while
 * every other tab reports through onOthersClick with a string, so the caller tells those tabs
 * apart only by that text.
 */
package com.solvoza.user.feature.booking.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solvoza.user.core.ui.icon.SolvozaIcons
import com.solvoza.user.core.ui.theme.ProximaFonts
import com.solvoza.user.feature.booking.LocationFavWithIcon

/**
 * Quick location tabs under the search fields: Home, Work, each saved "other" favourite and an
 * "Add New" tab. Home and Work show a plus while they are not saved yet; an other tab reports its
 * name through onOthersClick, and "Add New" reports the literal text "Add New".
 */
@Composable
fun LocationTabs(
    modifier: Modifier,
    isHomeAdded: Boolean,
    isWorkAdded: Boolean,
    onHomeClick: () -> Unit,
    onWorkClick: () -> Unit,
    othersList: List<LocationFavWithIcon>,
    onOthersClick: (String) -> Unit
) {
    // horizontalScroll lets the row run wider than its container when there are many favourites,
    // and the remembered scroll state keeps the position across recompositions. The caller's
    // modifier is applied first.
    Row(
        modifier = modifier.horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        LocationTab(text = "Home", icon = SolvozaIcons.homePlant, showAdd = !isHomeAdded, onClick = onHomeClick)
        LocationTab(text = "Work", icon = SolvozaIcons.workDoc, showAdd = !isWorkAdded, onClick = onWorkClick)
        // Favourites appear in list order between Work and Add New, never with a plus. A favourite
        // whose text is "Add New" reports the same string as the Add New tab.
        othersList.forEach { other ->
            LocationTab(text = other.text, icon = other.icon, showAdd = false, onClick = { onOthersClick(other.text) })
        }
        // Add New is always the last tab and always shows the plus.
        LocationTab(text = "Add New", icon = SolvozaIcons.newLocation, showAdd = true, onClick = { onOthersClick("Add New") })
    }
}

/**
 * One tab: an optional plus, the icon and a single-line label on a light rounded background.
 */
@Composable
private fun LocationTab(text: String, icon: Int, showAdd: Boolean, onClick: () -> Unit) {
    // clip comes before background and clickable, so the ripple is rounded to the 20 dp shape.
    // padding comes after clickable, so the whole pill, padding included, responds to taps.
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(20.dp))
            .background(Color(0xFFF7F9FC), RoundedCornerShape(20.dp))
            .clickable(onClick = onClick)
            .padding(horizontal = 12.dp, vertical = 6.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The 14 dp plus is placed before the icon, so a tab that shows it is wider than one that
        // does not.
        if (showAdd) Image(
            painter = painterResource(id = SolvozaIcons.green_add),
            contentDescription = null,
            modifier = Modifier.size(14.dp)
        )
        Image(
            painter = painterResource(id = icon),
            contentDescription = null,
            modifier = Modifier.size(20.dp)
        )
        // maxLines keeps every label on a single line, so all tabs share one text height.
        Text(
            text = text,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = TextStyle(
                fontSize = 14.sp,
                fontFamily = ProximaFonts,
                fontWeight = FontWeight(400),
                color = Color(0xFF0F1828)
            )
        )
    }
}
