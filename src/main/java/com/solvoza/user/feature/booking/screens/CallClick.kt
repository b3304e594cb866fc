/*
 * Function object that passes each call straight through to the stored call callback.
 */
package com.solvoza.user.feature.booking.screens

internal class CallClick(
    private val onClickCall: () -> Unit,
): Function0<Unit> {
    override fun invoke() {
        onClickCall()
    }
}
