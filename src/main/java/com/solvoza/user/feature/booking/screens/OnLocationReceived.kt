/*
 * Applies a location result to the booking screen's state. It marks the fetch as done, geocodes
 * the point into a locality title and a full address line, and starts the map camera animation. A
 * null location instead flags GPS as disabled, and both paths end with address loading set back to
 * false.
 */
package com.solvoza.user.feature.booking.screens

import android.location.Geocoder
import android.location.Location

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState

import com.google.maps.android.compose.CameraPositionState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import kotlin.jvm.internal.Ref

internal class OnLocationReceived(
    private val isLocationFetched: MutableState<Boolean>,
    private val isAddressLoading: MutableState<Boolean>,
    private val isGPSPermissionDisabled: MutableState<Boolean>,
    private val currentLocation: MutableState<Location?>,
    private val titleRef: Ref.ObjectRef<String>,
    private val geocoder: Geocoder,
    private val addressLineRef: Ref.ObjectRef<String>,
    private val scope: CoroutineScope,
    private val cameraPositionState: CameraPositionState,
    private val zoom: MutableFloatState
) : (Location?) -> Unit {
    override fun invoke(newLocation: Location?) {
        isLocationFetched.value = true
        isAddressLoading.value = true
        if (newLocation != null) {
            isGPSPermissionDisabled.value = false
            currentLocation.value = newLocation
            // A null result or null locality gives an empty title. A thrown error, including an
            // empty result list failing at get(0), gives the coordinates instead, e.g. "12.5,
            // 77.6".
            titleRef.element = try {
                geocoder.getFromLocation(
                    newLocation.latitude,
                    newLocation.longitude,
                    1
                )?.get(0)?.locality ?: ""
            } catch (e: Exception) {
                "${newLocation.latitude}, ${newLocation.longitude}"
            }
            // Geocodes the same point a second time. Here a null result or null address line also
            // falls back to the coordinates text rather than an empty string.
            addressLineRef.element = try {
                geocoder.getFromLocation(
                    newLocation.latitude,
                    newLocation.longitude,
                    1
                )?.get(0)?.getAddressLine(0) ?: "${newLocation.latitude}, ${newLocation.longitude}"
            } catch (e: Exception) {
                "${newLocation.latitude}, ${newLocation.longitude}"
            }
            scope.launch {
                animateCameraToLocation(cameraPositionState, newLocation, zoom)
            }
            // launch returns at once, so loading is cleared before the camera animation finishes.
            isAddressLoading.value = false
        } else {
            isGPSPermissionDisabled.value = true
            isAddressLoading.value = false
        }
    }
}
