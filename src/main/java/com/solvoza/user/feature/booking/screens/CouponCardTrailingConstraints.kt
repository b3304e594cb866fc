/*
 * Anchors an element 13dp from the parent's end and centres it vertically on the heading
 * reference. It lines up with the heading whatever its own height.
 */
package com.solvoza.user.feature.booking.screens

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class CouponCardTrailingConstraints(
    val heading: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override operator fun invoke(constrainAs: ConstrainScope) {

        constrainAs.apply {
            end.linkTo(parent.end, margin = 13.dp)
            centerVerticallyTo(heading)
        }
    }

}
