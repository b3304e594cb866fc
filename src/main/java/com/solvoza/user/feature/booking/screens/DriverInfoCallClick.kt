/*
 * Function object that forwards each invocation unchanged to the onCallClick callback.
 */
package com.solvoza.user.feature.booking.screens

private class DriverInfoCallClick(
    private val onCallClick: () -> Unit,
) : () -> Unit {
    override fun invoke() = onCallClick()
}
