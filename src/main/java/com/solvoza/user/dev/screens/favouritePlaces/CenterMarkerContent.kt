/*
 * Draws the location-picking marker over the map. The marker's position is read from the camera's
 * current target, so it follows the map as it is panned.
 */
package com.solvoza.user.dev.screens.favouritePlaces

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.google.maps.android.compose.CameraPositionState
import com.solvoza.user.core.ui.components.maps.AnimatedMarker
import com.solvoza.user.core.ui.components.maps.MapOverlayScope
import com.solvoza.user.core.ui.icon.SolvozaIcons

internal class CenterMarkerContent(
    private val cameraPositionState: CameraPositionState,
) {

    @Composable
    operator fun invoke(solvozaMap: MapOverlayScope) {
        // The camera target is read again on each recomposition. The on-screen placement comes
        // from aligning to the centre with the overlay scope's Modifier.align, which the with
        // block brings into reach.
        solvozaMap.AnimatedMarker(
            icon = SolvozaIcons.selectIconFromMap,
            position = cameraPositionState.position.target,
            modifier = with(solvozaMap) { Modifier.align(Alignment.Center) },
        )
    }
}
