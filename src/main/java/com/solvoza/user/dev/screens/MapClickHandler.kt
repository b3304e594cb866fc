package com.solvoza.user.dev.screens

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Handles map click events by animating the camera to center on the clicked location.
 * Maintains the current zoom level during the animation.
 *
 * @param scope Coroutine scope for launching asynchronous operations.
 * @param cameraPositionState State holding the current camera position and zoom level.
 */
class MapClickHandler(
    private val scope: CoroutineScope,
    private val cameraPositionState: CameraPositionState
) : (LatLng) -> Unit {
    /**
     * Callback triggered when the user clicks on a point on the map.
     * Moves the camera to the clicked location over 1 second while preserving the zoom level.
     *
     * @param latLng The coordinates of the position that was clicked.
     */
    override fun invoke(latLng: LatLng) {
        // Each click launches its own animation; a later click interrupts an earlier one still
        // running.
        scope.launch {
            // The zoom is read when the coroutine starts, so the animation keeps whatever zoom the
            // camera has at that moment.
            cameraPositionState.animate(
                update = CameraUpdateFactory.newCameraPosition(
                    CameraPosition.fromLatLngZoom(
                        latLng,
                        cameraPositionState.position.zoom
                    )
                ),
                durationMs = 1000
            )
        }
    }
}
