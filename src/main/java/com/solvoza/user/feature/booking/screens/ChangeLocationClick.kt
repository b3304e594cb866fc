/*
 * Wraps the change-location callback as a no-argument function object that forwards each call
 * unchanged.
 */
package com.solvoza.user.feature.booking.screens

private class ChangeLocationClick(
    private val onClickChangeLocation: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onClickChangeLocation()
    }
}
