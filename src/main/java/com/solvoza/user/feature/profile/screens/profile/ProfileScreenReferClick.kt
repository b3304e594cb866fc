/*
 * On click, reads the user name from the view model and passes it to the refer-and-earn navigation
 * callback.
 */
package com.solvoza.user.feature.profile.screens.profile

import com.solvoza.user.feature.profile.viewModels.ProfileViewModel

class ProfileScreenReferClick(
    private val navToReferAndEarn: (String) -> Unit,
    private val viewModel: ProfileViewModel
): () -> Unit {
    override fun invoke() {
        // The name is read when the click happens, so it uses the latest value; a null name
        // becomes "---".
        val name = when (val value = viewModel.userName.value) {
            null -> "---"
            else -> value
        }
        navToReferAndEarn(name)
    }
}
