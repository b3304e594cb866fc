/*
 * Anchors a coupon icon 12dp from the parent's start, centres it vertically, and hides it when
 * points are applied.
 */
package com.solvoza.user.feature.booking.components

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility

internal class CouponIconVisibilityConstraints(
    private val isPointsApplied: Boolean
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start, margin = 12.dp)
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
        constrainAs.width = Dimension.fillToConstraints
        // When isPointsApplied is true, Gone takes the icon out of the layout rather than only
        // hiding it. When false, it stays Visible.
        constrainAs.visibility = if (isPointsApplied) Visibility.Gone else Visibility.Visible
    }
}
