/*
 * Handles the male option. It marks the form edited only when male was not already selected, then
 * asks the view model to select it.
 */
package com.solvoza.user.feature.profile.screens.profile

import androidx.compose.runtime.MutableState
import com.solvoza.user.feature.profile.viewModels.ProfileViewModel

internal class MaleSelectAction(
    private val viewModel: ProfileViewModel,
    private val isFieldUpdated: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        if (!viewModel.isMale.value) {
            isFieldUpdated.value = true
        }
        viewModel.onclickMale("MALE")
    }
}
