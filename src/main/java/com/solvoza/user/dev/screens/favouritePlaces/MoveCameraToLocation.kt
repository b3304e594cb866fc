/*
 * Recentres the map camera on a given coordinate while keeping the current zoom.
 */
package com.solvoza.user.dev.screens.favouritePlaces

import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState

internal class MoveCameraToLocation(private val cameraPositionState: CameraPositionState) :
    (LatLng) -> Unit {
    override fun invoke(latLng: LatLng) {
        // Assigning position moves the camera at once, with no animation. The zoom is read from
        // the old position before that position is replaced.
        cameraPositionState.position =
            CameraPosition.fromLatLngZoom(latLng, cameraPositionState.position.zoom)
    }
}
