/*
 * Places an element 20dp below the referenced divider, inset 16dp from each parent edge.
 */
package com.solvoza.user.feature.booking.screens

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class CouponScreenDividerConstraints(
    val divider: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override operator fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            start.linkTo(parent.start, margin = 16.dp)
            top.linkTo(divider.bottom, margin = 20.dp)
            end.linkTo(parent.end, margin = 16.dp)
            // The width fills the space between the two 16dp insets. Without it the element would
            // wrap its content and be centred.
            width = Dimension.fillToConstraints
        }
    }

}
