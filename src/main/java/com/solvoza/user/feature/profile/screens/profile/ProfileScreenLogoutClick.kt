/*
 * Opens the logout confirmation by setting two Compose states to true: the shared dialog flag and
 * the logout flag.
 */
package com.solvoza.user.feature.profile.screens.profile

import androidx.compose.runtime.MutableState

class ProfileScreenLogoutClick(
    private val showDialogState: MutableState<Boolean>,
    private val showLogoutDialogState: MutableState<Boolean>
): () -> Unit {
    override fun invoke() {
        showDialogState.value = true
        showLogoutDialogState.value = true
    }
}
