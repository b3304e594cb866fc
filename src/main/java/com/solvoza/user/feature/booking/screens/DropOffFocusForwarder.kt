/*
 * Passes every focus state change of the drop-off field straight to the supplied listener, without
 * filtering.
 */
package com.solvoza.user.feature.booking.screens

import androidx.compose.ui.focus.FocusState

private class DropOffFocusForwarder(
    private val dropOffFocusChangeListener: (FocusState) -> Unit
) : (FocusState) -> Unit {
    override fun invoke(focusState: FocusState) {
        dropOffFocusChangeListener.invoke(focusState)
    }
}
