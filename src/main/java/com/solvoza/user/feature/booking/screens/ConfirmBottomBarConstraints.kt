package com.solvoza.user.feature.booking.screens

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

/** Pins the element to the bottom, spanning the full width. */
private object ConfirmBottomBarConstraints : (ConstrainScope) -> Unit {
    /**
     * Declared as an object because it holds no references and one instance can be shared.
     */
    override fun invoke(scope: ConstrainScope) = with(scope) {
        bottom.linkTo(parent.bottom); start.linkTo(parent.start); end.linkTo(parent.end)
        // Links to both parent edges with no margins, so the width equals the parent's.
        width = Dimension.fillToConstraints
    }
}
