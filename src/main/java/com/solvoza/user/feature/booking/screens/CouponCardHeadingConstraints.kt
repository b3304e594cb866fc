/*
 * Used as a constrainAs block: stacks an element 9dp below the heading and fits it horizontally
 * between the divider (12dp gap) and the cta (16dp gap).
 */
package com.solvoza.user.feature.booking.screens

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class CouponCardHeadingConstraints(
    val heading: ConstrainedLayoutReference,
    val divider: ConstrainedLayoutReference,
    val cta: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override operator fun invoke(constrainAs: ConstrainScope) {

        constrainAs.apply {
            top.linkTo(heading.bottom, margin = 9.dp)
            start.linkTo(divider.end, margin = 12.dp)
            end.linkTo(cta.start, margin = 16.dp)
            // The width fills the space between the divider and the cta, so the element never runs
            // past 16dp before the cta's start.
            width = Dimension.fillToConstraints
        }
    }

}
