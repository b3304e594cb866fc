/*
 * Dismiss action for the logout dialog: sets showDialog and showLogoutDialog to false, so neither
 * stays visible.
 */
package com.solvoza.user.feature.profile.screens.profile

import androidx.compose.runtime.MutableState

private class DismissLogoutDialogAction(
    private val showDialog: MutableState<Boolean>,
    private val showLogoutDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showDialog.value = false
        showLogoutDialog.value = false
    }
}
