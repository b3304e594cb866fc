/*
 * Handles focus changes of the drop-off field by updating the three focus flags. On gaining focus
 * it refills the pickup and stop fields from the saved booking texts, and it selects the whole
 * drop-off text when editing.
 */
package com.solvoza.user.feature.booking.screens

import androidx.compose.ui.focus.FocusState
import com.solvoza.user.feature.booking.viewModel.BookingViewModel
import com.solvoza.user.feature.booking.viewModel.HomeScreenViewModel

internal class DropOffFocusHandler(
    private val bookingViewModel: BookingViewModel,
    private val viewModel: HomeScreenViewModel
) : (FocusState) -> Unit {
    override fun invoke(it: FocusState) {
        // Losing focus also clears the other two flags, so after blur no field is marked focused.
        bookingViewModel.isDropOffTextFieldInFocus.value = it.isFocused
        bookingViewModel.isStopsTextFieldInFocus.value = false
        bookingViewModel.isPickUpTextFieldInFocus.value = false
        if (it.isFocused) {
            // If both saved texts are empty, the other fields are left untouched.
            if (bookingViewModel.pickUpText.value.isNotEmpty()
                || bookingViewModel.stopsText.value.isNotEmpty()
            ) {
                viewModel.pickUpTextFieldValue.value =
                    androidx.compose.ui.text.input.TextFieldValue(bookingViewModel.pickUpText.value)
                viewModel.stopTextFieldValue.value =
                    androidx.compose.ui.text.input.TextFieldValue(bookingViewModel.stopsText.value)
                if (bookingViewModel.isEditDropOff.value) {
                    // Selecting from 0 to the length, e.g. TextRange(0, 12) for 12 characters,
                    // lets typing replace the whole text.
                    viewModel.dropoffTextFieldValue.value =
                        viewModel.dropoffTextFieldValue.value?.copy(
                            selection = androidx.compose.ui.text.TextRange(
                                0,
                                viewModel.dropoffTextFieldValue.value?.text?.length ?: 0
                            )
                        )
                }
            }
        }
    }
}
