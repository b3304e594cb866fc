/*
 * Wraps PermissionViewModel.onValueChange as a String callback, so each new text value is passed
 * straight to the view model.
 */
package com.solvoza.user.feature.auth.screens

import com.solvoza.user.feature.auth.viewModel.PermissionViewModel

class PermissionScreenNameChangeHandler(
    private val viewModel: PermissionViewModel,
) : (String) -> Unit {
    override fun invoke(it: String) {
        viewModel.onValueChange(it)
    }

}
