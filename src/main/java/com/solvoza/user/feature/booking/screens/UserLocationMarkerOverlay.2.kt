/*
 * Draws the user-location icon as an overlay at the centre of the map view rather than as a map
 * marker. It is an extension on MapOverlayScope, which is what makes align available. The position
 * given is the camera target, the point under the screen centre.
 */
package com.solvoza.user.feature.booking.screens

import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.google.maps.android.compose.CameraPositionState
import com.solvoza.user.core.ui.components.maps.AnimatedMarker
import com.solvoza.user.core.ui.components.maps.MapOverlayScope
import com.solvoza.user.core.ui.icon.SolvozaIcons

private class UserLocationMarkerOverlay(
    private val cameraPositionState: CameraPositionState
) {
    @Composable
    operator fun MapOverlayScope.invoke() {
        AnimatedMarker(
            icon = SolvozaIcons.userLocationNoBg,
            drawableSize = 50.dp,
            position =cameraPositionState.position.target,
            modifier = Modifier
                .align(Alignment.Center)
                .offset(y = (-30).dp),
        )
    }
}
