/*
 * Flips the shared date-picker visibility flag on each call, which opens or closes the picker.
 */
package com.solvoza.user.feature.profile.screens.profile

import androidx.compose.runtime.MutableState

internal class ToggleDatePickerAction(
    private val showDatePickerState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showDatePickerState.value = !showDatePickerState.value
    }
}
