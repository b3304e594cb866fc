/*
 * Draws one driver-icon map marker for each coordinate in the view model's driver list. The list
 * is read during composition, so the markers match the list as it stands at that moment.
 */
package com.solvoza.user.feature.booking.screens

import android.content.Context
import androidx.compose.runtime.Composable
import com.google.maps.android.compose.MarkerState
import com.solvoza.user.core.ui.components.maps.MapMarker
import com.solvoza.user.core.ui.icon.SolvozaIcons
import com.solvoza.user.feature.booking.viewModel.HomeScreenViewModel

private class DriverMarkersOverlay(
    private val viewModel: HomeScreenViewModel,
    private val context: Context
) {
    @Composable
    operator fun invoke() {
        if (viewModel.driversMarkers.isNotEmpty()) {
            viewModel.driversMarkers.forEach { coords ->
                val markerState = MarkerState(position = com.google.android.gms.maps.model.LatLng(coords.latitude ?: 0.0, coords.longitude ?: 0.0))
                MapMarker(
                    context = context,
                    state = markerState,
                    icon = SolvozaIcons.driverMarker
                )
            }
        }
    }
}
