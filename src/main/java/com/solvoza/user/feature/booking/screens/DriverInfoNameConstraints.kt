package com.solvoza.user.feature.booking.screens

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/** Pins the element to the parent's start, 24dp under the driver-info block. */
private class DriverInfoNameConstraints(
    private val driverInfo: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    /**
     * The 24dp gap below the driver-info block is larger than the gaps used elsewhere in this
     * screen.
     */
    override fun invoke(scope: ConstrainScope) = with(scope) { start.linkTo(parent.start); top.linkTo(driverInfo.bottom, margin = 24.dp) }
}
