/*
 * Function object that passes every invocation on to the wrapped confirm callback.
 */
package com.solvoza.user.feature.booking.components

internal class ConfirmPlaceAction(
    private val onClickConfirm: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onClickConfirm()
    }
}
