/*
 * Handles the female option. It marks the form edited only when female was not already selected,
 * then asks the view model to select it.
 */
package com.solvoza.user.feature.profile.screens.profile

import androidx.compose.runtime.MutableState
import com.solvoza.user.feature.profile.viewModels.ProfileViewModel

internal class FemaleSelectAction(
    private val viewModel: ProfileViewModel,
    private val isFieldUpdated: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        if (!viewModel.isFemale.value) {
            isFieldUpdated.value = true
        }
        viewModel.onclickFemale("FEMALE")
    }
}
