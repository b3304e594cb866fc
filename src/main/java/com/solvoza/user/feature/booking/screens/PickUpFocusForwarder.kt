/*
 * Passes every focus state change of the pick-up field straight to the supplied listener,
 * unfiltered.
 */
package com.solvoza.user.feature.booking.screens

import androidx.compose.ui.focus.FocusState

private class PickUpFocusForwarder(
    private val pickUpFocusChangeListener: (FocusState) -> Unit
) : (FocusState) -> Unit {
    override fun invoke(focusState: FocusState) {
        pickUpFocusChangeListener.invoke(focusState)
    }
}
