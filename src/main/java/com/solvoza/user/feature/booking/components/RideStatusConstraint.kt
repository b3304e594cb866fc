package com.solvoza.user.feature.booking.components

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Constraint callback for content positioned below the ride status.
 * Anchors top to rideStatus.bottom, spans parent width.
 */
internal class RideStatusConstraint(
    private val rideStatus: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    /**
     * The class holds only the reference, so instances made from the same reference are
     * interchangeable in behaviour.
     */
    override fun invoke(constrainAs: ConstrainScope) {
        // No margin is set, so this content sits flush against the ride status's bottom.
        constrainAs.top.linkTo(rideStatus.bottom)
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
    }
}
