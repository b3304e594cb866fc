/*
 * A private callback object that does nothing when invoked and returns Unit.
 */
package com.solvoza.user.feature.booking.screens

private object RideCreationErrorDismiss : () -> Unit {
    override fun invoke() = Unit
}
