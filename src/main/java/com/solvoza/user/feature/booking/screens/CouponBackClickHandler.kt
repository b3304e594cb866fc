/*
 * Wraps the given back callback and forwards each call to it unchanged.
 */
package com.solvoza.user.feature.booking.screens

internal class CouponBackClickHandler(
    private val onClickBack: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onClickBack()
    }
}
