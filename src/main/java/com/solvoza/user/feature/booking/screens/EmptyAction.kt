/*
 * A shared no-op callback; calling it does nothing and returns Unit.
 */
package com.solvoza.user.feature.booking.screens

private object EmptyAction : () -> Unit {
    override fun invoke() = Unit
}
