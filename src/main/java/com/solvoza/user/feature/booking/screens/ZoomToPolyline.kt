/*
 * Animates the map camera to fit the given bounds, using the current value of a shared padding
 * state.
 */
package com.solvoza.user.feature.booking.screens

import androidx.compose.runtime.MutableIntState

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.compose.CameraPositionState

suspend fun zoomToPolyline(
    cameraPositionState: CameraPositionState,
    finalLatLngBounds: LatLngBounds,
    padding: MutableIntState
) {
    // The padding is read with intValue at call time, so later changes to the state apply only to
    // future calls.
    cameraPositionState.animate(CameraUpdateFactory.newLatLngBounds(finalLatLngBounds, padding.intValue))
}
