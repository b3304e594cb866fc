/*
 * Dismiss action for the delete dialog: clears both dialog flags without running any delete
 * callback.
 */
package com.solvoza.user.feature.profile.screens.profile

import androidx.compose.runtime.MutableState

private class DismissDeleteDialogAction(
    private val showDialog: MutableState<Boolean>,
    private val showDeleteDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showDialog.value = false
        showDeleteDialog.value = false
    }
}
