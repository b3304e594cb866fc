/*
 * Builds constraints for a coupon code line. The start anchor of the code text depends on
 * isPointsApplied, and a second class aligns a label to that text. Both items are hidden while
 * code is empty.
 */
package com.solvoza.user.feature.booking.components

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Visibility

internal class CouponTextConstraints(
    private val isPointsApplied: Boolean,
    private val checkBox: ConstrainedLayoutReference,
    private val couponIcon: ConstrainedLayoutReference,
    private val code: String
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        // With points applied, the text starts 8dp after checkBox. Otherwise it starts 14dp after
        // couponIcon.
        if (isPointsApplied) {
            constrainAs.start.linkTo(checkBox.end, margin = 8.dp)
        } else {
            constrainAs.start.linkTo(couponIcon.end, margin = 14.dp)
        }
        constrainAs.top.linkTo(constrainAs.parent.top, margin = 11.dp)
        constrainAs.visibility = if (code.isEmpty()) Visibility.Gone else Visibility.Visible
    }
}

/**
 * Pins a label 11dp from the parent's end and centres it vertically on couponText. It is visible
 * exactly when code is non-empty, the same test that couponText uses.
 */
internal class AppliedCouponLabelConstraints(
    private val couponText: ConstrainedLayoutReference,
    private val code: String,
) : (ConstrainScope) -> Unit {
    override fun invoke(constraints: ConstrainScope) {
        constraints.apply {
            end.linkTo(parent.end, margin = 11.dp)
            centerVerticallyTo(couponText)
            visibility = if (code.isNotEmpty()) {
                Visibility.Visible
            } else {
                Visibility.Gone
            }
        }
    }
}
