/*
 * Draws a drawable resource as a marker in a map overlay scope, placing a fixed-size box at the
 * offset that the scope's toPx returns for a LatLng and centring the image in that box.
 */
package com.solvoza.user.core.ui.components.maps

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.google.android.gms.maps.model.LatLng

@Composable
fun MapOverlayScope.AnimatedMarker(
    icon: Int,
    position: LatLng,
    modifier: Modifier = Modifier,
    iconModifier: Modifier = Modifier,
    size: Dp = 100.dp,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = 1f,
    colorFilter: ColorFilter? = null,
    contentDescription: String = "map marker",
) {
    // The offset moves the box's top-left corner rather than its centre, so with the default
    // 100.dp the image centre sits 50dp right of and below the point toPx gives.
    Box(
        modifier = modifier
            .size(size)
            .offset { toPx(position) },
        contentAlignment = Alignment.Center
    ) {
        // fillMaxSize is chained after the caller's iconModifier, so the image fills the marker
        // box.
        Image(
            painter = painterResource(id = icon),
            contentDescription = contentDescription,
            modifier = iconModifier.fillMaxSize(),
            contentScale = contentScale,
            alpha = alpha,
            colorFilter = colorFilter
        )
    }
}
