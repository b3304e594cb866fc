/*
 * Handles confirming the date picker. It stores a non-null formatted date in the view model, flips
 * the picker's visibility flag and marks the form as edited.
 */
package com.solvoza.user.feature.profile.screens.profile

import androidx.compose.runtime.MutableState
import com.solvoza.user.feature.profile.viewModels.ProfileViewModel

internal class ConfirmDateAction(
    private val formattedDate: String?,
    private val isFieldUpdated: MutableState<Boolean>,
    private val viewModel: ProfileViewModel,
    private val showDatePickerState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        formattedDate?.let { viewModel.onDateChange(it) }
        // This toggles rather than clears the flag, so calling it while the picker is hidden would
        // show it.
        showDatePickerState.value = !showDatePickerState.value
        isFieldUpdated.value = true
    }
}
