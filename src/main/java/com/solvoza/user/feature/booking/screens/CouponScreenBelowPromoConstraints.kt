/*
 * Places an element 12dp below the promo code text and stretches it across the parent's full
 * width, with no side margins.
 */
package com.solvoza.user.feature.booking.screens

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class CouponScreenBelowPromoConstraints(
    val promoCodeText: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override operator fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            top.linkTo(promoCodeText.bottom, margin = 12.dp)
            // fillToConstraints sets the width to the parent's width. Without it the element would
            // wrap its content and be centred.
            width = Dimension.fillToConstraints
        }
    }

}
