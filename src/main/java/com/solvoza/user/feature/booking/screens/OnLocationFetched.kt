/*
 * Handles the result of a location fetch by writing into caller-owned Compose state and Ref
 * holders. A usable location is stored, reverse-geocoded into the title and address text, and then
 * the camera is animated to it in the given scope.
 */
package com.solvoza.user.feature.booking.screens

import android.location.Geocoder
import android.location.Location
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import com.google.maps.android.compose.CameraPositionState
import com.solvoza.user.feature.booking.viewModel.BookingViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class OnLocationFetched(private val isLocationFetched: MutableState<Boolean>, private val bookingViewModel: BookingViewModel, private val isGPSPermissionDisabled: MutableState<Boolean>, private val currentLocation: MutableState<Location?  >, private val title: Ref.ObjectRef<String>, private val geocoder: Geocoder, private val addressLine: Ref.ObjectRef<String>, private val scope: CoroutineScope, private val cameraPositionState: CameraPositionState, private val zoom: MutableFloatState) : (Location?) -> Unit {
    override fun invoke(location: Location?) {
        // Set before any check, so the caller sees the fetch as finished even when the location is
        // null or ignored.
        isLocationFetched.value = true
        // Only use the device location while no stop, pick-up or drop-off has been entered
        if (location != null && bookingViewModel.stopsText.value.isEmpty() && bookingViewModel.pickUpText.value.isEmpty() && bookingViewModel.dropOffText.value.isEmpty()) {
            // A null location is treated here the same as disabled GPS; one arriving after the
            // user has typed any address is ignored.
            isGPSPermissionDisabled.value = false
            currentLocation.value = location
            // The title is the first result's locality, or empty when the result or locality is
            // null. An empty result list makes get(0) throw, which the catch turns into "lat,
            // lng".
            title.element = try {
                val address = geocoder.getFromLocation(location.latitude, location.longitude, 1)
                address?.get(0)?.locality ?: ""
            } catch (e: Exception) {
                "${location.latitude}, ${location.longitude}"
            }
            // This second lookup reads the full address line. Unlike the title, a null here falls
            // back to coordinates, e.g. "51.5, -0.12".
            addressLine.element = try {
                val address = geocoder.getFromLocation(location.latitude, location.longitude, 1)
                address?.get(0)?.getAddressLine(0) ?: "${location.latitude}, ${location.longitude}"
            } catch (e: Exception) {
                "${location.latitude}, ${location.longitude}"
            }
            // The animation is launched rather than awaited, because this callback is not
            // suspending.
            scope.launch {
                AnimateCameraToLocation(cameraPositionState, location, zoom).animate()
            }
        } else if (location == null) {
            isGPSPermissionDisabled.value = true
        }

    }
}
