/*
 * Draws the ride-tracking map layer as a composable lambda object: a pickup or drop marker, the
 * cab marker, an optional stop marker and the route line. Which markers appear depends on the
 * confirm view model's cabArrived flag and stop text. The cab's position, its rotation and the
 * route points come from state the caller passes in. Because these are Compose states, changing
 * them recomposes this content, which moves the cab marker and redraws the line.
 */
package com.solvoza.user.feature.booking.screens

import android.content.Context
import android.location.Location
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.MarkerState
import com.google.maps.android.compose.Polyline
import com.solvoza.user.core.ui.components.maps.MapMarker
import com.solvoza.user.core.ui.icon.SolvozaIcons
import com.solvoza.user.feature.booking.viewModel.ConfirmRideScreenViewModel

internal class ConfirmRideMapContent(
    private val confirmViewModel: ConfirmRideScreenViewModel,
    private val context: Context,
    private val cabPosition: MutableState<LatLng>,
    private val cabRotation: MutableState<Float>,
    private val currentLocationState: MutableState<Location>,
    private val polylineListState: State<List<LatLng>>,
): @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The pickup marker is shown only while a location is known and the cab has not arrived yet
        if (currentLocationState.value.provider?.isNotEmpty() == true) {
        if (confirmViewModel.cabArrived.value != true) { MapMarker(context = context, state = MarkerState(position = confirmViewModel.pickUpLatLng), title = "Pickup Location", icon = SolvozaIcons.solvozaLocation) } }

        // The cab marker is drawn in every state and is turned by the current cabRotation value.
        MapMarker(context = context, state = MarkerState(position = cabPosition.value), icon = SolvozaIcons.animationMarker, title = "cab position", rotation = cabRotation.value, anchor = Offset(0.5f, 0.5f))

        // Only an explicit true shows the drop marker, so a null flag keeps the pickup marker
        // instead.
        if (confirmViewModel.cabArrived.value == true) {
        MapMarker(context = context, state = MarkerState(position = confirmViewModel.dropOffLocation.value), title = "Drop Location", icon = SolvozaIcons.selectedDropLoc)}

        if (confirmViewModel.stop != " ") {
        MapMarker(context = context, state = MarkerState(position = confirmViewModel.stopLocation.value), title = "Stop Location", icon = SolvozaIcons.selectedDropLoc) }

        // Drawn last, with geodesic segments that follow the earth's curvature between route
        // points.
        Polyline(points = polylineListState.value, color = Color(0xFFF98244), geodesic = true)
    }
}
