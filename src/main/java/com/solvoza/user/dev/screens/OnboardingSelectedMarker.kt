package com.solvoza.user.dev.screens

import android.location.Location
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.google.maps.android.compose.CameraPositionState
import com.solvoza.user.core.ui.components.maps.AnimatedMarker
import com.solvoza.user.core.ui.components.maps.MapOverlayScope
import com.solvoza.user.core.ui.icon.SolvozaIcons

/**
 * Displays a center-focused animated marker on the map if a valid location has been selected.
 *
 * This composable:
 * - Checks whether the [currentLocation] provider is non-null and non-empty.
 * - If valid, displays an [AnimatedMarker] using the "select" icon from [SolvozaIcons].
 * - The marker is centered within the [MapOverlayScope].
 *
 * @param currentLocation A [MutableState] containing the current [Location], used to determine if a marker should be shown.
 * @param cameraPositionState Provides the current camera position, from which the map center is derived.
 */
@Composable
fun MapOverlayScope.OnboardingSelectedMarker(
    currentLocation: MutableState<Location>,
    cameraPositionState: CameraPositionState
) {
    // An empty or null provider marks a placeholder Location that was never filled by a fetch, so
    // no marker is shown until a real location arrives.
    currentLocation.value.provider.let { provider ->
        if (!provider.isNullOrEmpty()) {
            // The marker uses the camera target, not the fetched location, so it stays at the map
            // center as the user pans.
            AnimatedMarker(
                SolvozaIcons.selectIconFromMap,
                cameraPositionState.position.target,
                Modifier.align(Alignment.Center)
            )
        }
    }
}
