/*
 * Empties the stop field and clears search, then marks stops as the sole focused field so the
 * three focus flags stay mutually exclusive after the click.
 */
package com.solvoza.user.feature.booking.screens

import com.solvoza.user.feature.booking.viewModel.BookingViewModel
import com.solvoza.user.feature.booking.viewModel.HomeScreenViewModel

private class ClearStopHandler(
    private val fullName: String,
    private val viewModel: HomeScreenViewModel,
    private val bookingViewModel: BookingViewModel
) : () -> Unit {
    override fun invoke() {
        // Skipped entirely when the name is empty and the name sheet is not showing.
        if (fullName.isNotEmpty() || viewModel.showFullNameBottomSheet.value) {
            viewModel.stopTextFieldValue.value = androidx.compose.ui.text.input.TextFieldValue("")
            viewModel.clearSearch()
            bookingViewModel.isStopsTextFieldInFocus.value = true
            bookingViewModel.isDropOffTextFieldInFocus.value = false
            bookingViewModel.isPickUpTextFieldInFocus.value = false
        }
    }
}
