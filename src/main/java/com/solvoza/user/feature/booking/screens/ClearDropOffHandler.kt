/*
 * Empties the drop-off field and clears search, then marks drop-off as the only focused field in
 * the booking view model.
 */
package com.solvoza.user.feature.booking.screens

import com.solvoza.user.feature.booking.viewModel.BookingViewModel
import com.solvoza.user.feature.booking.viewModel.HomeScreenViewModel

private class ClearDropOffHandler(
    private val fullName: String,
    private val viewModel: HomeScreenViewModel,
    private val bookingViewModel: BookingViewModel
) : () -> Unit {
    override fun invoke() {
        // Acts only when a full name exists or the name sheet is already showing; otherwise
        // invoking does nothing.
        if (fullName.isNotEmpty() || viewModel.showFullNameBottomSheet.value) {
            viewModel.dropoffTextFieldValue.value = androidx.compose.ui.text.input.TextFieldValue("")
            viewModel.clearSearch()
            bookingViewModel.isDropOffTextFieldInFocus.value = true
            bookingViewModel.isStopsTextFieldInFocus.value = false
            bookingViewModel.isPickUpTextFieldInFocus.value = false
        }
    }
}
