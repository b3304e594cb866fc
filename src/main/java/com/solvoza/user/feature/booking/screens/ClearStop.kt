/*
 * Resets the stop field when invoked as a no-argument callback. It only acts when fullName is
 * non-empty or the full-name bottom sheet is showing, and it moves focus to the stops field alone.
 */
package com.solvoza.user.feature.booking.screens

import androidx.compose.ui.text.input.TextFieldValue

import com.google.android.gms.maps.model.LatLng
import com.solvoza.user.feature.booking.viewModel.BookingViewModel
import com.solvoza.user.feature.booking.viewModel.HomeScreenViewModel

class ClearStop(
    private val fullName: String,
    private val viewModel: HomeScreenViewModel,
    private val bookingViewModel: BookingViewModel
) : () -> Unit {
    override fun invoke() {
        if (fullName.isNotEmpty() || viewModel.showFullNameBottomSheet.value) {
            viewModel.stopTextFieldValue.value = TextFieldValue("")
            bookingViewModel.isDropOffTextFieldInFocus.value = false
            bookingViewModel.isStopsTextFieldInFocus.value = true
            bookingViewModel.isPickUpTextFieldInFocus.value = false
            viewModel.stopLatLng.value = LatLng(0.0, 0.0)
            // Flips the flag rather than setting it, so two calls in a row leave it as it was.
            viewModel.isAddStopAddressClicked.value = !viewModel.isAddStopAddressClicked.value
        }
    }
}
