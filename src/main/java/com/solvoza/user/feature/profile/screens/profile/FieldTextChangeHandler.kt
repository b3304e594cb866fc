/*
 * Handles generic text changes. It passes each edit to the view model's onValueChange and always
 * marks the form edited.
 */
package com.solvoza.user.feature.profile.screens.profile

import androidx.compose.runtime.MutableState
import com.solvoza.user.feature.profile.viewModels.ProfileViewModel

internal class FieldTextChangeHandler(
    private val viewModel: ProfileViewModel,
    private val isFieldUpdated: MutableState<Boolean>,
) : (String) -> Unit {
    override fun invoke(newText: String) {
        viewModel.onValueChange(newText)
        isFieldUpdated.value = true
    }
}
