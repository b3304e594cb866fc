/*
 * Callable that opens a dialog by setting the shared showDialog state to true.
 */
package com.solvoza.user.feature.booking.screens

import androidx.compose.runtime.MutableState

private class FindingRideDialogOpener(private val showDialog: MutableState<Boolean>) :
    Function0<Unit> {
    override fun invoke() {
        showDialog.value = true
    }
}
