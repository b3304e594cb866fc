package com.solvoza.user.feature.booking.screens

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/** Pins the element to the parent's start and places it below the driver image. */
private class DriverInfoImageConstraints(
    private val driverImage: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    /**
     * The 12dp margin separates it from the driver image, and its start stays on the parent's
     * edge.
     */
    override fun invoke(scope: ConstrainScope) = with(scope) { start.linkTo(parent.start); top.linkTo(driverImage.bottom, margin = 12.dp) }
}
