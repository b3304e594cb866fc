package com.solvoza.user.feature.booking.screens

import androidx.constraintlayout.compose.ConstrainScope

/** Pins the root block to the top-left corner of the parent. */
private object DriverInfoRootConstraints : (ConstrainScope) -> Unit {
    /**
     * Stateless, so one shared object serves every use.
     */
    override fun invoke(scope: ConstrainScope) = with(scope) { top.linkTo(parent.top); start.linkTo(parent.start) }
}
