package com.solvoza.user.feature.booking.screens

import androidx.constraintlayout.compose.ConstrainScope

/** Pins the block to the parent's top-right corner. */
private object DriverInfoTopConstraints : (ConstrainScope) -> Unit {
    /**
     * Stateless object; both links go to the parent with no margins.
     */
    override fun invoke(scope: ConstrainScope) = with(scope) { end.linkTo(parent.end); top.linkTo(parent.top) }
}
