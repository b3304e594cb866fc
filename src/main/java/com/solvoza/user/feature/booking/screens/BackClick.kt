/*
 * Click handler object that forwards every invocation to the wrapped callback.
 */
package com.solvoza.user.feature.booking.screens

internal class BackClick(
    private val onClickBack: () -> Unit,
): Function0<Unit> {
    override fun invoke() {
        onClickBack()
    }
}
