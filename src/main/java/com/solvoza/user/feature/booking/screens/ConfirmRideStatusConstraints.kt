package com.solvoza.user.feature.booking.screens

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/** Places the element directly under the ride-status box, without a margin. */
private class ConfirmRideStatusConstraints(
    private val rideStatus: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    /**
     * Only the top is linked, so horizontal placement is left to the default; the gap is zero.
     */
    override fun invoke(scope: ConstrainScope) = with(scope) { top.linkTo(rideStatus.bottom) }
}
