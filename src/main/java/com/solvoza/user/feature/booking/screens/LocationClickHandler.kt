/*
 * Click handler that animates the map camera to a tapped position over 1000 ms. animate is a
 * suspend call, so each click launches its own coroutine on the given scope.
 */
package com.solvoza.user.feature.booking.screens

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class LocationClickHandler(
    private val scope: CoroutineScope,
    private val cameraPositionState: CameraPositionState
) : Function1<LatLng, Unit> {
    override fun invoke(latLng: LatLng) {
        scope.launch {
            cameraPositionState.animate(
                CameraUpdateFactory.newCameraPosition(
                    CameraPosition.fromLatLngZoom(
                        latLng,
                        cameraPositionState.position.zoom
                    )
                ), 1000
            )
        }
    }
}
