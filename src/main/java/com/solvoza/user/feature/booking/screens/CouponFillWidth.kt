/*
 * Builds a constrainAs block that places a full-width item just above the coupon reference.
 */
package com.solvoza.user.feature.booking.screens

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

private class CouponFillWidth(
    private val couponRef: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {

    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start)
        // Only the bottom is tied vertically, so the item's height is free and it stacks upward
        // from the coupon with a 12 dp gap.
        constrainAs.bottom.linkTo(couponRef.top, margin = 12.dp)
        constrainAs.end.linkTo(constrainAs.parent.end)
        // fillToConstraints stretches the width across the span from the parent's start to its
        // end, rather than wrapping content.
        constrainAs.width = Dimension.fillToConstraints
    }
}
