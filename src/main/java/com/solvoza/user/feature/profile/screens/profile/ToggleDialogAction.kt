/*
 * Flips the showDialog flag on each call, so two calls restore its original value.
 */
package com.solvoza.user.feature.profile.screens.profile

import androidx.compose.runtime.MutableState

private class ToggleDialogAction(private val showDialog: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        showDialog.value = !showDialog.value
    }
}
