/*
 * Pins an element 4dp from the parent's start and holds it between the parent's top and bottom,
 * with an 8dp margin at each.
 */
package com.solvoza.user.feature.booking.screens

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

class CouponCardRootConstraints : (ConstrainScope) -> Unit {
    override operator fun invoke(constrainAs: ConstrainScope) {

        constrainAs.apply {
            start.linkTo(parent.start, margin = 4.dp)
            top.linkTo(parent.top, margin = 8.dp)
            // Both vertical edges are linked and no height is set, so the element keeps its own
            // height and is centred vertically.
            bottom.linkTo(parent.bottom, margin = 8.dp)
        }
    }
}
