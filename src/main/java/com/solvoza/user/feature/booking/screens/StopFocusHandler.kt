/*
 * Handles focus changes of the stop field by updating the three focus flags. On gaining focus it
 * refills pickup and drop-off from the saved booking texts, and it selects the whole stop text
 * when editing a stop.
 */
package com.solvoza.user.feature.booking.screens

import androidx.compose.ui.focus.FocusState
import com.solvoza.user.feature.booking.viewModel.BookingViewModel
import com.solvoza.user.feature.booking.viewModel.HomeScreenViewModel

internal class StopFocusHandler(
    private val bookingViewModel: BookingViewModel,
    private val viewModel: HomeScreenViewModel
) : (FocusState) -> Unit {
    override fun invoke(it: FocusState) {
        // Blur also clears the other two flags, leaving no field marked focused.
        bookingViewModel.isStopsTextFieldInFocus.value = it.isFocused
        bookingViewModel.isDropOffTextFieldInFocus.value = false
        bookingViewModel.isPickUpTextFieldInFocus.value = false
        if (it.isFocused) {
            // If both saved texts are empty, pickup and drop-off keep their current values.
            if (bookingViewModel.pickUpText.value.isNotEmpty()
                || bookingViewModel.dropOffText.value.isNotEmpty()
            ) {
                viewModel.pickUpTextFieldValue.value =
                    androidx.compose.ui.text.input.TextFieldValue(bookingViewModel.pickUpText.value)
                viewModel.dropoffTextFieldValue.value =
                    androidx.compose.ui.text.input.TextFieldValue(bookingViewModel.dropOffText.value)
                // Selection is nested inside the same check, so it is not applied when both saved
                // texts are empty.
                if (bookingViewModel.isEditStop.value) {
                    viewModel.stopTextFieldValue.value =
                        viewModel.stopTextFieldValue.value.copy(
                            selection = androidx.compose.ui.text.TextRange(
                                0,
                                viewModel.stopTextFieldValue.value.text.length
                            )
                        )
                }
            }
        }
    }
}
