/*
 * A map click callback that launches a one-second camera pan to the tapped point in the given
 * scope and keeps the current zoom. It returns without waiting for the pan.
 */
package com.solvoza.user.feature.booking.screens

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class OnMapClick(private val scope: CoroutineScope, private val cameraPositionState: CameraPositionState) : (LatLng) -> Unit {
    override fun invoke(latLng: LatLng) {
        scope.launch {
            AnimateCameraToPosition(cameraPositionState, latLng).animate()
        }
    }
}
