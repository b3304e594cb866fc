/*
 * Each click toggles one of two dialog flags, chosen by whether SOS is already active.
 */
package com.solvoza.user.feature.booking.screens

import androidx.compose.runtime.MutableState

internal class SosButtonClick(
    private val isSOSActive: MutableState<Boolean>,
    private val showSOSCallDialog: MutableState<Boolean>,
    private val showSOS: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        // Only one flag changes per call; the other keeps its value.
        if (isSOSActive.value) {
            showSOSCallDialog.value = !showSOSCallDialog.value
        } else {
            showSOS.value = !showSOS.value
        }
    }
}
