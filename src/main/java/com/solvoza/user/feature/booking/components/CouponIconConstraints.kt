/*
 * Builds a constraint block that places an element 14dp after the checkbox or the coupon icon and
 * 11dp below the parent's top, and hides it whenever a coupon code is present.
 */
package com.solvoza.user.feature.booking.components

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Visibility

internal class CouponIconConstraints(
    private val isPointsApplied: Boolean,
    private val checkBox: ConstrainedLayoutReference,
    private val couponIcon: ConstrainedLayoutReference,
    private val code: String,
) : (ConstrainScope) -> Unit {
    override fun invoke(constraints: ConstrainScope) {
        constraints.apply {
            if (isPointsApplied) {
                start.linkTo(checkBox.end, margin = 14.dp)
            } else {
                start.linkTo(couponIcon.end, margin = 14.dp)
            }
            top.linkTo(parent.top, margin = 11.dp)
            // Gone removes the element from layout so it takes no space, so it appears only when
            // the code is empty.
            visibility = if (code.isNotEmpty()) {
                Visibility.Gone
            } else {
                Visibility.Visible
            }
        }
    }
}
