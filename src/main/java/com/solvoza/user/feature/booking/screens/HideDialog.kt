/*
 * Holds a shared MutableState flag; writing false to it makes composables that read the flag hide
 * the dialog.
 */
package com.solvoza.user.feature.booking.screens

import androidx.compose.runtime.MutableState

internal class HideDialog(private val showDialog: MutableState<Boolean>) : () -> Unit {
    /**
     * Closes the dialog.
     */
    override fun invoke() {
        showDialog.value = false
    }
}
