/*
 * Handles each drop-off edit, only when fullName is non-empty or the full-name sheet is showing.
 * It stores the new value and launches a query for its text.
 */
package com.solvoza.user.feature.booking.screens

import androidx.compose.ui.text.input.TextFieldValue

import com.solvoza.user.feature.booking.viewModel.HomeScreenViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DropOffTextChange(
    private val fullName: String,
    private val viewModel: HomeScreenViewModel,
    private val scope: CoroutineScope
) : (TextFieldValue) -> Unit {
    override fun invoke(newValue: TextFieldValue) {
        if (fullName.isNotEmpty() || viewModel.showFullNameBottomSheet.value) {
            // Reads the value from before this edit, so the search is cleared only when the field
            // was null or blank beforehand.
            if (viewModel.dropoffTextFieldValue.value?.text.isNullOrBlank()) viewModel.clearSearch()
            viewModel.dropoffTextFieldValue.value = newValue
            scope.launch {
                dropOffQueryChange(viewModel, newValue)
            }
        }
    }
}
