/*
 * Handles focus changes of the pickup field. On focus it clears the pickup title, prepares the
 * pickup text and refills drop-off and stop from the saved booking texts; the focus flags are
 * updated on both gain and loss.
 */
package com.solvoza.user.feature.booking.screens

import androidx.compose.ui.focus.FocusState
import com.solvoza.user.feature.booking.viewModel.BookingViewModel
import com.solvoza.user.feature.booking.viewModel.HomeScreenViewModel

internal class PickUpFocusHandler(
    private val viewModel: HomeScreenViewModel,
    private val bookingViewModel: BookingViewModel
) : (FocusState) -> Unit {
    override fun invoke(it: FocusState) {
        if (it.isFocused) {
            viewModel.pickUpText.value = androidx.compose.ui.text.input.TextFieldValue("")

            // Not editing starts a fresh search from an empty field; editing keeps the text but
            // selects it all, so the first keystroke replaces it.
            if (!bookingViewModel.isEditPickUp.value) {
                viewModel.pickUpTextFieldValue.value =
                    androidx.compose.ui.text.input.TextFieldValue("")
            } else {
                viewModel.pickUpTextFieldValue.value =
                    viewModel.pickUpTextFieldValue.value.copy(
                        selection = androidx.compose.ui.text.TextRange(
                            0,
                            viewModel.pickUpTextFieldValue.value.text.length
                        )
                    )
            }

            // Skipped when both saved texts are empty.
            if (bookingViewModel.dropOffText.value.isNotEmpty()
                || bookingViewModel.stopsText.value.isNotEmpty()
            ) {
                viewModel.dropoffTextFieldValue.value =
                    androidx.compose.ui.text.input.TextFieldValue(bookingViewModel.dropOffText.value)
                viewModel.stopTextFieldValue.value =
                    androidx.compose.ui.text.input.TextFieldValue(bookingViewModel.stopsText.value)
            }
        }
        // Runs on focus loss too, so after blur no field is marked focused.
        bookingViewModel.isDropOffTextFieldInFocus.value = false
        bookingViewModel.isStopsTextFieldInFocus.value = false
        bookingViewModel.isPickUpTextFieldInFocus.value = it.isFocused
    }
}
