/*
 * Handles the others option. It marks the form edited only when others was not already selected,
 * then asks the view model to select it.
 */
package com.solvoza.user.feature.profile.screens.profile

import androidx.compose.runtime.MutableState
import com.solvoza.user.feature.profile.viewModels.ProfileViewModel

internal class OthersSelectAction(
    private val viewModel: ProfileViewModel,
    private val isFieldUpdated: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        if (!viewModel.isOthers.value) {
            isFieldUpdated.value = true
        }
        viewModel.onclickOthers("OTHERS")
    }
}
