/*
 * Renders a fixed message block for a location search that finds nothing: an illustration, a title
 * in the primary text color, and a hint to check spelling or use the map. The block takes no state
 * or callbacks. Callers place it through the modifier. Colors and type styles are read from
 * SolvozaTheme.
 */
package com.solvoza.user.core.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.solvoza.user.core.ui.icon.SolvozaIcons
import com.solvoza.user.core.ui.theme.SolvozaTheme

@Composable
fun LocationNotFoundPrompt(modifier: Modifier = Modifier) {
    // fillMaxWidth is added to the caller's modifier, so the column always spans its available
    // width and CenterHorizontally centers each child across that full width.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The 10 dp under the image and the 6 dp under the title set the vertical spacing between
        // the three stacked elements.
        Image(
            painter = painterResource(id = SolvozaIcons.locationNotFound),
            contentDescription = "location not found",
            modifier = Modifier.padding(bottom = 10.dp)
        )
        Text(
            text = "Location not found",
            modifier = Modifier.padding(bottom = 6.dp),
            color = SolvozaTheme.colors.primaryText,
            style = SolvozaTheme.typography.titleLarge
        )
        // TextAlign.Center centers each wrapped line of this long hint; without it a multi-line
        // hint would be start-aligned inside its centered box.
        Text(
            text = "Check for spelling errors or use the map to search for the desired location.",
            color = SolvozaTheme.colors.secondaryText,
            textAlign = TextAlign.Center,
            style = SolvozaTheme.typography.titleMedium
        )
    }
}
