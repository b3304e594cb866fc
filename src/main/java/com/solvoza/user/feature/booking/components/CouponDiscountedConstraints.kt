/*
 * Builds a ConstraintLayout constraint block that positions an element by two choices: whether
 * points are applied and whether a coupon code is present.
 */
package com.solvoza.user.feature.booking.components

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class CouponDiscountedConstraints(
    private val isPointsApplied: Boolean,
    private val checkBox: ConstrainedLayoutReference,
    private val couponIcon: ConstrainedLayoutReference,
    private val code: String,
    private val couponText: ConstrainedLayoutReference,
    private val discounted: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constraints: ConstrainScope) {
        constraints.apply {
            // With points applied, the element starts 8dp after the checkbox; otherwise it starts
            // 14dp after the coupon icon.
            if (isPointsApplied) {
                start.linkTo(checkBox.end, margin = 8.dp)
            } else {
                start.linkTo(couponIcon.end, margin = 14.dp)
            }
            end.linkTo(parent.end, margin = 11.dp)
            // A non-empty code places it 2dp below couponText, and an empty one places it 2dp
            // below discounted. fillToConstraints then stretches the width from start to 11dp
            // before the parent's end.
            if (code.isNotEmpty()) {
                top.linkTo(couponText.bottom, margin = 2.dp)
            } else {
                top.linkTo(discounted.bottom, margin = 2.dp)
            }
            width = Dimension.fillToConstraints
        }
    }
}
