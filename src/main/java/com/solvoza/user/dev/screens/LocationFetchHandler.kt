package com.solvoza.user.dev.screens

import android.location.Geocoder
import android.location.Location
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.maps.android.compose.CameraPositionState
import com.solvoza.user.core.util.location.LocationUtils
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A callback handler for processing newly fetched location data.
 * Updates address details using reverse geocoding and animates the map camera to the new location.
 *
 * @param isLocationFetched State flag indicating whether a location has been fetched
 * @param isAddressLoading State flag indicating whether the address is being loaded
 * @param isGPSPermissionDisabled State flag indicating if GPS permission is disabled
 * @param currentLocation Mutable state holding the current location
 * @param title Mutable object reference holding the locality name
 * @param geocoder Geocoder instance for performing reverse geocoding
 * @param addressLine Mutable object reference holding the full address line
 * @param scope Coroutine scope used for launching asynchronous UI updates
 * @param cameraPositionState The map camera state to animate to the new position
 * @param zoom State holding the zoom level used for the camera animation
 */
class LocationFetchHandler(
    private val isLocationFetched: MutableState<Boolean>,
    private val isAddressLoading: MutableState<Boolean>,
    private val isGPSPermissionDisabled: MutableState<Boolean>,
    private val currentLocation: MutableState<Location>,
    private val title: Ref.ObjectRef<String>,
    private val geocoder: Geocoder,
    private val addressLine: Ref.ObjectRef<String>,
    private val scope: CoroutineScope,
    private val cameraPositionState: CameraPositionState,
    private val zoom: MutableFloatState
) : (Location?) -> Unit {

    /**
     * Invoked when a new location is fetched.
     *
     * - Updates the current location state.
     * - Attempts to fetch a human-readable locality name and full address using reverse geocoding.
     * - Animates the map camera to the new location.
     * - If no location is provided, sets a GPS-disabled flag.
     *
     * @param it The newly fetched location or null if none was provided.
     */
    override fun invoke(it: Location?) {
        // Both flags are set before the null check, so a null location still marks the fetch as
        // done; the address-loading flag is cleared in either branch.
        isLocationFetched.value = true
        isAddressLoading.value = true

        it?.let { location ->
            isGPSPermissionDisabled.value = false
            currentLocation.value = location

            // Geocoder calls run on the calling thread; an exception falls back to "lat, lng"
            // text, but a missing locality yields an empty title.
            title.element = try {
                // The same reverse lookup is repeated for the address line, so each location
                // triggers two geocoder requests.
                val addresses = geocoder.getFromLocation(location.latitude, location.longitude, 1)
                addresses?.get(0)?.locality ?: ""
            } catch (e: Exception) {
                "${location.latitude}, ${location.longitude}"
            }

            addressLine.element = try {
                val addresses = geocoder.getFromLocation(location.latitude, location.longitude, 1)
                // Unlike the title, a null result or missing address line falls back to the
                // coordinate text rather than an empty string.
                addresses?.get(0)?.getAddressLine(0) ?: "${location.latitude}, ${location.longitude}"
            } catch (e: Exception) {
                "${location.latitude}, ${location.longitude}"
            }

            // The camera animation is launched asynchronously, so the loading flag below is
            // cleared before the animation finishes.
            scope.launch {
                cameraPositionState.animate(
                    update = CameraUpdateFactory.newCameraPosition(
                        CameraPosition.fromLatLngZoom(with(LocationUtils) { location.position }, zoom.floatValue)
                    ),
                    durationMs = 1000
                )
            }
            isAddressLoading.value = false
        } ?: run {
            // Only a null location sets this flag; current location, title and address keep their
            // previous values.
            isGPSPermissionDisabled.value = true
            isAddressLoading.value = false
        }
    }
}
