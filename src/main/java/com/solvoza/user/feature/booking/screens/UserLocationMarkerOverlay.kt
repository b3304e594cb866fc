/*
 * Draws the overlay for the user's own position. It shows an animated 60 dp user-location marker
 * at the view model's last known position, plus a full-size canvas that fades to white below a
 * given pixel offset.
 */
package com.solvoza.user.feature.booking.screens

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.unit.dp
import com.solvoza.user.core.ui.components.maps.AnimatedMarker
import com.solvoza.user.core.ui.components.maps.MapOverlayScope
import com.solvoza.user.core.ui.icon.SolvozaIcons
import com.solvoza.user.feature.booking.viewModel.HomeScreenViewModel

private class UserLocationMarkerOverlay(
    private val viewModel: HomeScreenViewModel,
    private val endPx: Float
) {
    @Composable
    operator fun invoke(mapScope: MapOverlayScope) {
        // User location marker, centered in the overlay
        mapScope.AnimatedMarker(
            icon = SolvozaIcons.userLocation,
            position = viewModel.lastKnown.value,
            modifier = with(mapScope) { Modifier.align(Alignment.Center) },
            size = 60.dp
        )

        // Transparent-to-white gradient overlay starting at endPx
        Canvas(Modifier.fillMaxSize()) {
            // No endY is given, so the gradient ends at the bottom edge. Clamp keeps everything
            // above endPx fully transparent.
            drawRect(
                brush =
                    Brush.verticalGradient(
                        colors = listOf(Color.Transparent, Color.White),
                        startY = endPx,
                        tileMode = TileMode.Clamp
                    )
            )
        }
    }
}
