package com.solvoza.user.feature.booking.screens

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/** Aligns the block's right edge with the parent's and places it under the call button. */
private class DriverInfoEndConstraints(
    private val callBtn: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    /**
     * The block hangs directly below the call button with no margin, and its end edge lines up
     * with the parent's end.
     */
    override fun invoke(scope: ConstrainScope) = with(scope) { end.linkTo(parent.end); top.linkTo(callBtn.bottom) }
}
