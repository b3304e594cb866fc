/*
 * Confirms the booking locations as a no-argument callback, only when fullName is non-empty or the
 * full-name sheet is showing. It fills the pick-up from the last known position, copies the three
 * field texts into BookingViewModel, clears the edit flags, and then picks one of two callbacks.
 */
package com.solvoza.user.feature.booking.screens

import androidx.compose.ui.text.input.TextFieldValue

import com.google.android.gms.maps.model.LatLng
import com.solvoza.user.feature.booking.viewModel.BookingViewModel
import com.solvoza.user.feature.booking.viewModel.HomeScreenViewModel

class ConfirmBookingLocation(
    private val fullName: String,
    private val viewModel: HomeScreenViewModel,
    private val bookingViewModel: BookingViewModel,
    private val emptyLatLng: LatLng,
    private val onHotspotBookingLocation: () -> Unit,
    private val onBookingLocation: (String) -> Unit
) : () -> Unit {
    override fun invoke() {
        if (fullName.isNotEmpty() || viewModel.showFullNameBottomSheet.value) {
            viewModel.pickUpText.value = TextFieldValue("Current Location")
            // Falls back to the raw coordinates when no address can be resolved
            viewModel.pickUpTextFieldValue.value = TextFieldValue(
                try {
                    // Asks for at most one result. A null list falls to the elvis branch, and an
                    // empty list makes get(0) throw, which the catch turns into the same
                    // coordinate text.
                    viewModel.geocoder.getFromLocation(
                        viewModel.lastKnown.value.latitude,
                        viewModel.lastKnown.value.longitude,
                        1
                    )?.get(0)?.getAddressLine(0)
                        ?: "${viewModel.lastKnown.value.latitude}, ${viewModel.lastKnown.value.longitude}"
                } catch (_: Exception) {
                    "${viewModel.lastKnown.value.latitude}, ${viewModel.lastKnown.value.longitude}"
                }
            )
            // Must follow the assignment above, so BookingViewModel gets the newly resolved
            // pick-up text and not the old one.
            bookingViewModel.pickUpText.value = viewModel.pickUpTextFieldValue.value.text
            // A null drop-off field becomes an empty string.
            bookingViewModel.dropOffText.value = viewModel.dropoffTextFieldValue.value?.text ?: ""
            bookingViewModel.stopsText.value = viewModel.stopTextFieldValue.value.text
            bookingViewModel.isEditDropOff.value = false
            bookingViewModel.isEditPickUp.value = false
            bookingViewModel.isEditStop.value = false
            // The stop is included only when both the drop-off and the stop differ from
            // emptyLatLng. A stop set without a drop-off is dropped.
            if (viewModel.dropOffLatLng.value != emptyLatLng && viewModel.stopLatLng.value != emptyLatLng) {
                if (viewModel.isHotspot.value) {
                    onHotspotBookingLocation()
                } else {
                    // Joins the coordinates with plus signs in pick-up, stop, drop-off order. For
                    // example, (1.5, 2.5), (3.0, 4.0) and (5.0, 6.0) give
                    // "1.5+2.5+3.0+4.0+5.0+6.0".
                    onBookingLocation(
                        listOf(
                            viewModel.lastKnown.value.latitude,
                            viewModel.lastKnown.value.longitude,
                            viewModel.stopLatLng.value.latitude,
                            viewModel.stopLatLng.value.longitude,
                            viewModel.dropOffLatLng.value.latitude,
                            viewModel.dropOffLatLng.value.longitude,
                        ).joinToString(separator = "+")
                    )
                }
            } else {
                // If the drop-off still equals emptyLatLng, neither callback runs, though the
                // texts and flags above are already updated.
                if (viewModel.dropOffLatLng.value != emptyLatLng) {
                    if (viewModel.isHotspot.value) {
                        onHotspotBookingLocation()
                    } else {
                        onBookingLocation(
                            listOf(
                                viewModel.lastKnown.value.latitude,
                                viewModel.lastKnown.value.longitude,
                                viewModel.dropOffLatLng.value.latitude,
                                viewModel.dropOffLatLng.value.longitude,
                            ).joinToString(separator = "+")
                        )
                    }
                }
            }
        }
    }
}
