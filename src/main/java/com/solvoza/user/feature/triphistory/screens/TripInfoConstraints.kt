/*
 * Positions a composable 12dp under the referenced tripInfo element and stretches it across the
 * parent from its start edge to its end edge.
 */
package com.solvoza.user.feature.triphistory.screens

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class TripInfoConstraints(private val tripInfo: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constraint: ConstrainScope) {
        constraint.top.linkTo(tripInfo.bottom, margin = 12.dp)
        constraint.start.linkTo(constraint.parent.start)
        constraint.end.linkTo(constraint.parent.end)
        // Without fillToConstraints, the element would wrap its content and be centered between
        // the two edges.
        constraint.width = Dimension.fillToConstraints
    }
}
