/*
 * Resets both pickup values, the typed value and the displayed title, and clears search. It then
 * leaves pickup as the only focused field among the three booking fields.
 */
package com.solvoza.user.feature.booking.screens

import com.solvoza.user.feature.booking.viewModel.BookingViewModel
import com.solvoza.user.feature.booking.viewModel.HomeScreenViewModel

internal class ClearPickUpHandler(
    private val fullName: String,
    private val viewModel: HomeScreenViewModel,
    private val bookingViewModel: BookingViewModel
) : () -> Unit {
    override fun invoke() {
        // Same gate as the drop-off and stop clear handlers: with an empty name and the name sheet
        // hidden, nothing changes.
        if (fullName.isNotEmpty() || viewModel.showFullNameBottomSheet.value) {
            viewModel.pickUpTextFieldValue.value = androidx.compose.ui.text.input.TextFieldValue("")
            viewModel.pickUpText.value = androidx.compose.ui.text.input.TextFieldValue("")
            viewModel.clearSearch()
            bookingViewModel.isPickUpTextFieldInFocus.value = true
            bookingViewModel.isDropOffTextFieldInFocus.value = false
            bookingViewModel.isStopsTextFieldInFocus.value = false
        }
    }
}
