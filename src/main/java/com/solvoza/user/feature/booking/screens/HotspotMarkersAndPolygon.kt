/*
 * Composable that draws one marker for each hotspot point, followed by a dashed green polygon.
 * Each marker's icon depends on its distance from the camera's current target, so points near the
 * map centre show the selected icon. Hotspot points come from the view model's state flow through
 * collectAsState, so the markers recompose when that list changes. The polygon uses the fixed list
 * given to the constructor.
 */
package com.solvoza.user.feature.booking.screens

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.graphics.Color
import com.google.android.gms.maps.model.Dash
import com.google.android.gms.maps.model.Gap
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.MarkerState
import com.google.maps.android.compose.Polygon
import com.solvoza.user.core.ui.components.maps.MapMarker
import com.solvoza.user.core.ui.icon.SolvozaIcons
import com.solvoza.user.core.util.location.LocationUtils
import com.solvoza.user.feature.booking.viewModel.HomeScreenViewModel

internal class HotspotMarkersAndPolygon(
    private val viewModel: HomeScreenViewModel,
    private val polygonLatLng: List<LatLng>,
    private val cameraPositionState: CameraPositionState,
    private val minDistance: Double,
    private val context: Context
) {
    @Composable
    operator fun invoke() {
        val hotspotPoints = viewModel.hotspotPoints.collectAsState().value

        // A null list or null entries are skipped. Each entry needs at least two elements, or the
        // indexing below throws.
        hotspotPoints.orEmpty().filterNotNull().forEach { hotspot ->
            // Hotspot points are stored as [longitude, latitude]
            val latLng = LatLng(hotspot[1].toDouble(), hotspot[0].toDouble())

            val currentLocation = LocationUtils.getLocationFromLatLng(cameraPositionState.position.target)
            val hotspotLocation = LocationUtils.getLocationFromLatLng(latLng)
            val distance = currentLocation.distanceTo(hotspotLocation)

            // The comparison includes the boundary: with minDistance 50 and a distance of exactly
            // 50, the selected icon is used.
            val markerIcon = if (distance <= minDistance) {
                SolvozaIcons.selectedHotspotPoint
            } else {
                SolvozaIcons.hotspotPoint
            }
            MapMarker(
                context = context,
                state = MarkerState(latLng),
                icon = markerIcon
            )
        }
        // The fill is the stroke colour at 30% alpha. The stroke repeats a 10-pixel gap followed
        // by a 25-pixel dash.
        Polygon(
            points = polygonLatLng,
            fillColor = Color(0xFF009D0F).copy(alpha = 0.3f),
            strokeColor = Color(0xFF009D0F),
            strokeJointType = 1,
            strokePattern = listOf(Gap(10f), Dash(25f))
        )
    }
}
