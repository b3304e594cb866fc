/*
 * Places an element in the coupon card's ConstraintLayout when invoked as a constrainAs block. It
 * starts 12dp after the element passed as discount and spans the parent from top to bottom.
 */
package com.solvoza.user.feature.booking.screens

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class CouponCardDiscountConstraints(
    val discount: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override  operator fun invoke(constrainAs: ConstrainScope) {

        constrainAs.apply {
            start.linkTo(discount.end, margin = 12.dp)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            // fillToConstraints stretches the height between the top and bottom links instead of
            // wrapping the content.
            height = Dimension.fillToConstraints
        }
    }
}
