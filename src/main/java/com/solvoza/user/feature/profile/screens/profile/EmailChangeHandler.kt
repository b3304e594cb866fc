/*
 * Handles text changes in the e-mail field. It forwards each new value to the view model and marks
 * the form as edited.
 */
package com.solvoza.user.feature.profile.screens.profile

import androidx.compose.runtime.MutableState
import com.solvoza.user.feature.profile.viewModels.ProfileViewModel

internal class EmailChangeHandler(
    private val viewModel: ProfileViewModel,
    private val isFieldUpdated: MutableState<Boolean>,
) : (String) -> Unit {
    override fun invoke(newEmail: String) {
        viewModel.onEmailChange(newEmail)
        isFieldUpdated.value = true
    }
}
