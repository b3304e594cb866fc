/*
 * Stores each stop-field edit and launches a query for its text, only when fullName is non-empty
 * or the full-name sheet is showing.
 */
package com.solvoza.user.feature.booking.screens

import androidx.compose.ui.text.input.TextFieldValue

import com.solvoza.user.feature.booking.viewModel.HomeScreenViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class StopTextChange(
    private val fullName: String,
    private val viewModel: HomeScreenViewModel,
    private val scope: CoroutineScope
) : (TextFieldValue) -> Unit {
    override fun invoke(newValue: TextFieldValue) {
        if (fullName.isNotEmpty() || viewModel.showFullNameBottomSheet.value) {
            // Unlike the pick-up and drop-off handlers, this one never calls clearSearch.
            viewModel.stopTextFieldValue.value = newValue
            scope.launch {
                stopQueryChange(viewModel, newValue)
            }
        }
    }
}
