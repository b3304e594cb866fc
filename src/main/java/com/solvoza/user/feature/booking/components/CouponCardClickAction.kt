/*
 * Wraps a no-argument callback as a function object that forwards each invoke.
 */
package com.solvoza.user.feature.booking.components

internal class CouponCardClickAction(
    private val onClickChange: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onClickChange()
    }
}
