/*
 * Pins an element 16dp from the parent's start and 30dp from its top. Its size is left to its
 * content.
 */
package com.solvoza.user.feature.booking.screens

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

class CouponScreenTitleConstraints : (ConstrainScope) -> Unit {
    override operator fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            start.linkTo(parent.start, margin = 16.dp)
            top.linkTo(parent.top, margin = 30.dp)
        }
    }

}
