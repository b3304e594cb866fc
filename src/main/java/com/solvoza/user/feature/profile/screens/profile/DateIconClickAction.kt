/*
 * Handles a click on the calendar icon. It toggles the date picker and, only when a formatted date
 * exists, pushes that date to the view model and marks the form edited.
 */
package com.solvoza.user.feature.profile.screens.profile

import androidx.compose.runtime.MutableState
import com.solvoza.user.feature.profile.viewModels.ProfileViewModel

internal class DateIconClickAction(
    private val formattedDate: String?,
    private val viewModel: ProfileViewModel,
    private val isFieldUpdated: MutableState<Boolean>,
    private val showDatePickerState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showDatePickerState.value = !showDatePickerState.value
        // Unlike ConfirmDateAction, a null date leaves the edited flag untouched.
        formattedDate?.let {
            viewModel.onDateChange(it)
            isFieldUpdated.value = true
        }
    }
}
