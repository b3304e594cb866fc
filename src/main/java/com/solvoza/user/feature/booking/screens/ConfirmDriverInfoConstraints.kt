package com.solvoza.user.feature.booking.screens

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/** Places the element under the driver-info block with a 16dp gap. */
private class ConfirmDriverInfoConstraints(
    private val driverInfo: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    /**
     * The 16dp margin is the only spacing; nothing horizontal is set, so any horizontal placement
     * must come from elsewhere.
     */
    override fun invoke(scope: ConstrainScope) = with(scope) { top.linkTo(driverInfo.bottom, margin = 16.dp) }
}
