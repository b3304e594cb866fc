/*
 * A no-argument action that hides both dialog flags, then runs the delete callback.
 */
package com.solvoza.user.feature.profile.screens.profile

import androidx.compose.runtime.MutableState

private class ConfirmDeleteAction(
    private val onDeleteClick: () -> Unit,
    private val showDialog: MutableState<Boolean>,
    private val showDeleteDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showDialog.value = false
        showDeleteDialog.value = false
        // This runs last, so both dialogs are already hidden when deletion starts.
        onDeleteClick.invoke()
    }
}
