/*
 * Draws the location icon as a 50dp marker centred in the map overlay. It passes the camera's
 * current target as the marker position, reading it each time it composes. As an extension on
 * MapOverlayScope, it can only be invoked within that scope.
 */
package com.solvoza.user.feature.booking.screens

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.google.maps.android.compose.CameraPositionState
import com.solvoza.user.core.ui.components.maps.AnimatedMarker
import com.solvoza.user.core.ui.components.maps.MapOverlayScope
import com.solvoza.user.core.ui.icon.SolvozaIcons

class SolvozaLocationMarker(private val cameraPositionState  : CameraPositionState) {
    @Composable
    operator fun MapOverlayScope.invoke() {
        AnimatedMarker(icon = SolvozaIcons.solvozaLocation, position = cameraPositionState.position.target, modifier = Modifier.align(Alignment.Center).size(50.dp))
     }
 }
