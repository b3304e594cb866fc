/*
 * Supplies ConstraintLayout rules that place a composable 12dp below the referenced bookingInfo
 * element and stretch it between the parent's start and end edges.
 */
package com.solvoza.user.feature.triphistory.screens

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class BookingInfoConstraints(private val bookingInfo: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constraint: ConstrainScope) {
        constraint.top.linkTo(bookingInfo.bottom, margin = 12.dp)
        constraint.start.linkTo(constraint.parent.start)
        constraint.end.linkTo(constraint.parent.end)
        // fillToConstraints makes the width span the start and end links; without it, the element
        // would keep its content width and sit centered.
        constraint.width = Dimension.fillToConstraints
    }
}
