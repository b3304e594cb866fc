package com.solvoza.user.feature.booking.screens

import androidx.constraintlayout.compose.ConstrainScope

/** Pins the element to the parent's top and spans it between the parent's start and end. */
private class ConfirmRideRootConstraints : (ConstrainScope) -> Unit {
    /**
     * With both horizontal edges linked and no width set, the element keeps its own width and is
     * centred.
     */
    override fun invoke(scope: ConstrainScope) = with(scope) {
        top.linkTo(parent.top); start.linkTo(parent.start); end.linkTo(parent.end)
    }
}
