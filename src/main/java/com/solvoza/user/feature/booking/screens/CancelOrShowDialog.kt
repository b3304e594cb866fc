package com.solvoza.user.feature.booking.screens

import androidx.compose.runtime.MutableState

private class CancelOrShowDialog(
    private val driverEmptyMutable: MutableState<Boolean>,
    private val onClickCancel: () -> Unit,
    private val showDialog: MutableState<Boolean>
) : () -> Unit {
    /**
     * Cancels right away while no driver was found; otherwise shows the dialog.
     */
    override fun invoke() {
        // Read at click time, so the branch follows the current state, not the state at
        // construction.
        if (driverEmptyMutable.value) {
            onClickCancel()
        } else {
            showDialog.value = true
        }
    }
}
