/*
 * Handles each pick-up edit with the same guard, storing and querying as the drop-off handler
 * does. It then blanks pickUpText, which ConfirmBookingLocation sets to "Current Location".
 */
package com.solvoza.user.feature.booking.screens

import androidx.compose.ui.text.input.TextFieldValue

import com.solvoza.user.feature.booking.viewModel.HomeScreenViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PickUpTextChange(
    private val fullName: String,
    private val viewModel: HomeScreenViewModel,
    private val scope: CoroutineScope
) : (TextFieldValue) -> Unit {
    override fun invoke(newValue: TextFieldValue) {
        if (fullName.isNotEmpty() || viewModel.showFullNameBottomSheet.value) {
            // Tests the text from before this edit, because the assignment below comes after it.
            if (viewModel.pickUpTextFieldValue.value.text.isBlank()) viewModel.clearSearch()
            viewModel.pickUpTextFieldValue.value = newValue
            scope.launch {
                pickUpQueryChange(viewModel, newValue)
            }
            // Runs as soon as launch returns, not after the query finishes.
            viewModel.pickUpText.value = TextFieldValue("")
        }
    }
}
