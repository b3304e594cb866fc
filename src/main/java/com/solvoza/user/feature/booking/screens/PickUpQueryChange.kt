/*
 * Passes the pick-up text to the same query handler the other fields use; it must run in a
 * coroutine.
 */
package com.solvoza.user.feature.booking.screens

import androidx.compose.ui.text.input.TextFieldValue

import com.solvoza.user.feature.booking.viewModel.HomeScreenViewModel

internal suspend fun pickUpQueryChange(
    viewModel: HomeScreenViewModel,
    value: TextFieldValue
) {
    viewModel.onQueryChanged(value.text)
}
