/*
 * Confirms a picked location. When the current location differs from the view model's, it saves
 * the map camera's target and calls back. Without GPS and permission, it bumps a trigger instead.
 */
package com.solvoza.user.dev.screens

import android.location.Location

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState

import com.google.maps.android.compose.CameraPositionState
import com.solvoza.user.dev.viewModel.OnboardingViewModel

class ConfirmLocationAction(
    private val currentLocation: MutableState<Location>,
    private val viewModel: OnboardingViewModel,
    private val isGpsEnabled: Boolean,
    private val isPermissionGranted: MutableState<Boolean>,
    private val cameraPositionState: CameraPositionState,
    private val onClick: () -> Unit,
    private val trigger: MutableLongState
) : Function0<Unit> {

    override fun invoke() {
        val location = currentLocation.value
        // Only latitude is compared; if it equals the view model's stored latitude, the call does
        // nothing.
        if (location.latitude != viewModel.latLong.latitude) {
            if (isGpsEnabled && isPermissionGranted.value) {
                // Stores the camera target as strings, not currentLocation.
                viewModel.storeLastLong(
                    cameraPositionState.position.target.latitude.toString(),
                    cameraPositionState.position.target.longitude.toString()
                )
                onClick()
            } else {
                trigger.longValue = System.currentTimeMillis()
            }
        }
    }
}
