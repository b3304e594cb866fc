/*
 * Animates the map camera so that the pickup point is centred at a fixed zoom level of 18.
 */
package com.solvoza.user.feature.booking.screens

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState

suspend fun zoomToPickupLocation(
    cameraPositionState: CameraPositionState,
    pickupLatLng: LatLng
) {
    // Centring and zooming are combined in one update, so they animate as a single move.
    val cameraUpdate = CameraUpdateFactory.newLatLngZoom(pickupLatLng, 18f)
    cameraPositionState.animate(cameraUpdate)
}
