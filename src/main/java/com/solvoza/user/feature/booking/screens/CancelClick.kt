/*
 * A function object that passes each call on to the cancel callback.
 */
package com.solvoza.user.feature.booking.screens

private class CancelClick(private val onClickCancel: () -> Unit) : () -> Unit {
    override fun invoke() {
        onClickCancel()
    }
}
