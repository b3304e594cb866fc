package com.solvoza.user.feature.booking.components

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Visibility

/**
 * Constraint block for the applied-coupon label, pinned to the right edge and aligned with
 * couponText.
 */
internal class CouponTextConstraints(
    private val couponText: ConstrainedLayoutReference,
    private val code: String,
) : (ConstrainScope) -> Unit {
    override fun invoke(constraints: ConstrainScope) {
        constraints.apply {
            end.linkTo(parent.end, margin = 11.dp)
            centerVerticallyTo(couponText)
            // Visible only when a code is present; an empty string counts as no coupon.
            visibility = if (code.isNotEmpty()) {
                Visibility.Visible
            } else {
                Visibility.Gone
            }
        }
    }
}
