/*
 * Requests one current location fix from the fused location client and hands the result to
 * OnLocationReceived. That receiver then updates the caller's Compose state, the title and address
 * refs, and the map camera. The instance is itself a no-argument function, so it can be passed
 * wherever a plain callback is expected, and each call starts a new request. Every state object is
 * forwarded unchanged, so results land in the same state the caller holds.
 */
package com.solvoza.user.feature.booking.screens

import android.location.Geocoder
import android.location.Location

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.tasks.CancellationToken
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.OnTokenCanceledListener
import com.google.android.gms.tasks.Task
import com.google.maps.android.compose.CameraPositionState

import kotlinx.coroutines.CoroutineScope

import kotlin.jvm.internal.Ref

internal class FetchCurrentLocation(
    private val fusedLocationClient: FusedLocationProviderClient,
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
) : () -> Unit {
    override fun invoke() {
        // Request the current location using FusedLocationProviderClient
        val locationResult: Task<Location> = fusedLocationClient.getCurrentLocation(
            100,
            object : CancellationToken() {
                // Returns a fresh, unrelated token and does not keep the listener, so the listener
                // passed here is never invoked.
                override fun onCanceledRequested(listener: OnTokenCanceledListener): CancellationToken =
                    CancellationTokenSource().token

                override fun isCancellationRequested(): Boolean = false
            }
        )
        // The receiver gets the task's result as is; a null location there is what sets the
        // GPS-disabled flag.
        locationResult.addOnSuccessListener(
            OnSuccessListener(
                OnLocationReceived(
                    isLocationFetched = isLocationFetched,
                    isAddressLoading = isAddressLoading,
                    isGPSPermissionDisabled = isGPSPermissionDisabled,
                    currentLocation = currentLocation,
                    titleRef = titleRef,
                    geocoder = geocoder,
                    addressLineRef = addressLineRef,
                    scope = scope,
                    cameraPositionState = cameraPositionState,
                    zoom = zoom
                )
            )
        )
    }
}
