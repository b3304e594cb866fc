/*
 * Requests one high-accuracy fix from the fused location client and writes the result into shared
 * Compose state. That state covers the fetched and loading flags, the current location, and a
 * title and address line reverse-geocoded from it. It also animates the map camera to the fix at
 * the current zoom. The result arrives later in a success listener, so these values change after
 * invoke returns, not during it. When GPS is off or permission is missing, it instead writes the
 * current time into trigger so observers can react.
 */
package com.solvoza.user.dev.screens

import android.annotation.SuppressLint
import android.location.Geocoder
import android.location.Location

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.Priority
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.maps.android.compose.CameraPositionState
import com.solvoza.user.core.util.location.LocationUtils

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class FetchCurrentLocation(
    private val isGpsEnabled: Boolean,
    private val isPermissionGranted: MutableState<Boolean>,
    private val fusedLocationClient: FusedLocationProviderClient,
    private val trigger: MutableLongState,
    private val isLocationFetched: MutableState<Boolean>,
    private val isAddressLoading: MutableState<Boolean>,
    private val isGPSPermissionDisabled: MutableState<Boolean>,
    private val currentLocation: MutableState<Location>,
    private val title: Ref.ObjectRef<String?>,
    private val geocoder: Geocoder,
    private val addressLine: Ref.ObjectRef<String?>,
    private val scope: CoroutineScope,
    private val cameraPositionState: CameraPositionState,
    private val zoom: MutableFloatState
) : Function0<Unit> {

    @SuppressLint("MissingPermission")
    override fun invoke() {
        if (isGpsEnabled && isPermissionGranted.value) {
            val locationResult = fusedLocationClient.getCurrentLocation(
                Priority.PRIORITY_HIGH_ACCURACY,
                FetchCancellationToken()
            )
            locationResult.addOnSuccessListener { location ->
                isLocationFetched.value = true
                // Set before the null check; both branches below clear it again.
                isAddressLoading.value = true
                // A null location is treated as GPS or permission being unavailable, so
                // isGPSPermissionDisabled is set.
                location?.let { loc ->
                    isGPSPermissionDisabled.value = false
                    currentLocation.value = loc
                    title.element = try {
                        // Gives an empty string when geocoding finds no locality. Any exception,
                        // including get(0) on an empty result list, falls back to coordinates such
                        // as "12.5, 77.1".
                        geocoder.getFromLocation(loc.latitude, loc.longitude, 1)?.get(0)?.locality ?: ""
                    } catch (exc: Exception) {
                        "${loc.latitude}, ${loc.longitude}"
                    }
                    // Runs a second geocoder lookup; a null address line or any exception gives
                    // the coordinate string.
                    addressLine.element = try {
                        geocoder.getFromLocation(loc.latitude, loc.longitude, 1)?.get(0)?.getAddressLine(0)
                            ?: "${loc.latitude}, ${loc.longitude}"
                    } catch (exc: Exception) {
                        "${loc.latitude}, ${loc.longitude}"
                    }
                    // The animation runs in its own coroutine over 1000 ms, so the loading flag
                    // below is cleared before the camera finishes moving.
                    scope.launch {
                        cameraPositionState.animate(
                            update = CameraUpdateFactory.newCameraPosition(
                                CameraPosition.fromLatLngZoom(
                                    LocationUtils.getPosition(loc),
                                    zoom.floatValue
                                )
                            ),
                            durationMs = 1000
                        )
                    }
                    isAddressLoading.value = false
                } ?: run {
                    isGPSPermissionDisabled.value = true
                    isAddressLoading.value = false
                }
            }
        } else {
            trigger.longValue = System.currentTimeMillis()
        }
    }
}
