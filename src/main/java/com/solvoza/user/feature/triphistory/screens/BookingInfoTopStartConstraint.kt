/*
 * Anchors a composable to the parent's top-start corner; it holds no state, so one shared object
 * serves all callers.
 */
package com.solvoza.user.feature.triphistory.screens

import androidx.constraintlayout.compose.ConstrainScope

internal object BookingInfoTopStartConstraint : (ConstrainScope) -> Unit {

    override fun invoke(ref: ConstrainScope) {
        with(ref) {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
        }
    }
}
