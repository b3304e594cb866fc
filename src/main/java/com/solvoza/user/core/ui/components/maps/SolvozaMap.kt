package com.solvoza.user.core.ui.components.maps

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.GoogleMapComposable
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.rememberCameraPositionState

/**
 * A GoogleMap with two slots: content holds the map's own elements (markers, polylines), and
 * overlayContent is composed over the map in a box of the same size, where it can place views at
 * map coordinates through MapOverlayScope.toPx. The overlay takes no touches, so gestures reach
 * the map.
 */
@Composable
fun SolvozaMap(
    overlayContent: @Composable MapOverlayScope.() -> Unit = {},
    modifier: Modifier = Modifier,
    cameraPositionState: CameraPositionState = rememberCameraPositionState(),
    uiSettings: MapUiSettings = MapUiSettings(),
    onMapClick: (LatLng) -> Unit = {},
    onMapLongClick: (LatLng) -> Unit = {},
    content: @Composable @GoogleMapComposable () -> Unit = {}
) {
    BoxWithConstraints(modifier = modifier) {
        GoogleMap(
            modifier = Modifier.fillMaxSize(),
            cameraPositionState = cameraPositionState,
            uiSettings = uiSettings,
            onMapClick = onMapClick,
            onMapLongClick = onMapLongClick,
            content = content
        )
        val width = constraints.maxWidth
        val height = constraints.maxHeight
        Box(modifier = Modifier.matchParentSize()) {
            MapOverlayScopeImpl(this, cameraPositionState, width, height).overlayContent()
        }
    }
}
