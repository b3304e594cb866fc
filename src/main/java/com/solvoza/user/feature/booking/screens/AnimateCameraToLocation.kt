/*
 * Moves a Compose map camera to a device location over one second, at the zoom held in a shared
 * float state. A class wrapper and a top-level function run the same animation. Both convert the
 * Location through LocationUtils.getPosition and must be called from a coroutine, because animate
 * suspends.
 */
package com.solvoza.user.feature.booking.screens

import android.location.Location
import androidx.compose.runtime.MutableFloatState
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.maps.android.compose.CameraPositionState
import com.solvoza.user.core.util.location.LocationUtils

class AnimateCameraToLocation(private val cameraPositionState: CameraPositionState, private val location: Location, private val zoom: MutableFloatState) {
    suspend fun animate() {
         // zoom.floatValue is read once, when the animation starts, so later zoom changes do not
         // alter a move already running.
         cameraPositionState.animate(update = CameraUpdateFactory.newCameraPosition(
                 CameraPosition.fromLatLngZoom(LocationUtils.getPosition(location), zoom.floatValue)), durationMs = 1000)
    }
}

internal suspend fun animateCameraToLocation(
    cameraPositionState: CameraPositionState,
    location: Location,
    zoom: MutableFloatState
) {
    cameraPositionState.animate(
        update = CameraUpdateFactory.newCameraPosition(
            CameraPosition.fromLatLngZoom(
                LocationUtils.getPosition(location),
                zoom.floatValue
            )
        ),
        durationMs = 1000
    )
}
