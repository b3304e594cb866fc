/*
 * Wraps a Boolean callback so that checkbox changes are forwarded unchanged to onClickCheckBox.
 */
package com.solvoza.user.feature.booking.components

internal class CouponCheckBoxChangeListener(
    private val onClickCheckBox: (Boolean) -> Unit
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        onClickCheckBox(value)
    }
}
