/*
 * Shared callback that does nothing, for any parameter that needs a () -> Unit.
 */
package com.solvoza.user.feature.booking.screens

internal object WhereToScreenNoOp : () -> Unit {
    override fun invoke() {
    }
}
