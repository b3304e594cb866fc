/*
 * Wraps PermissionViewModel.onReferValueChange as a String callback, so each new referral text
 * value is passed to the view model.
 */
package com.solvoza.user.feature.auth.screens

import com.solvoza.user.feature.auth.viewModel.PermissionViewModel

class PermissionScreenReferChangeHandler(
    private val viewModel: PermissionViewModel,
) : (String) -> Unit {
    override fun invoke(it: String) {
        viewModel.onReferValueChange(it)
    }

}
