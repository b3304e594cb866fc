/*
 * Pans the map camera to a given point over one second and reuses the camera's current zoom.
 * Because fromLatLngZoom is used, tilt and bearing are reset to zero.
 */
package com.solvoza.user.feature.booking.screens

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState

class AnimateCameraToPosition(private val cameraPositionState: CameraPositionState, private val latLng: LatLng) {
    suspend fun animate() {
        cameraPositionState.animate(update = CameraUpdateFactory.newCameraPosition(
                CameraPosition.fromLatLngZoom(latLng, cameraPositionState.position.zoom)), durationMs = 1000)
    }
}
