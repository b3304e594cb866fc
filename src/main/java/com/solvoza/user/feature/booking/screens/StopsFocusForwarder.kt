/*
 * Passes every focus state change of the stops field straight to the supplied listener,
 * unfiltered.
 */
package com.solvoza.user.feature.booking.screens

import androidx.compose.ui.focus.FocusState

private class StopsFocusForwarder(
    private val stopsFocusChangeListener: (FocusState) -> Unit
) : (FocusState) -> Unit {
    override fun invoke(focusState: FocusState) {
        stopsFocusChangeListener.invoke(focusState)
    }
}
