/*
 * Used as a constrainAs block: places an element 12dp after the referenced divider and 16dp below
 * the parent's top, then stretches it to 16dp from the parent's end.
 */
package com.solvoza.user.feature.booking.screens

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class CouponCardDividerConstraints(
    val divider: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override operator fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            start.linkTo(divider.end, margin = 12.dp)
            top.linkTo(parent.top, margin = 16.dp)
            end.linkTo(parent.end, margin = 16.dp)
            // Without fillToConstraints the width would wrap the content, and the start and end
            // links would only centre it between the two anchors.
            width = Dimension.fillToConstraints
        }
    }

}
