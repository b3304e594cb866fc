package com.solvoza.user.feature.booking.screens

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/** Stacks the element under the ride-info box and centres it horizontally. */
private class ConfirmRideInfoConstraints(
    private val rideInfo: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    /**
     * Both sides link to the parent while the width stays at its own size, which centres the
     * element.
     */
    override fun invoke(scope: ConstrainScope) = with(scope) {
        // The 16dp margin keeps it off the ride-info box's bottom edge.
        top.linkTo(rideInfo.bottom, margin = 16.dp)
        start.linkTo(parent.start); end.linkTo(parent.end)
    }
}
