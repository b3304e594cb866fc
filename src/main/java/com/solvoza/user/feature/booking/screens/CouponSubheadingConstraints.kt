/*
 * Places the subheading 20 dp from the parent's start and 30 dp under the heading, and stretches
 * its width to end 12 dp before pointsText begins.
 */
package com.solvoza.user.feature.booking.screens

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class CouponSubheadingConstraints(
        private val couponHeading: ConstrainedLayoutReference,
        private val pointsText: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            start.linkTo(parent.start, margin = 20.dp)
            top.linkTo(couponHeading.bottom, margin = 30.dp)
            end.linkTo(pointsText.start, margin = 12.dp)
            // With fillToConstraints, the width is bounded by pointsText, so the subheading cannot
            // extend beneath it.
            width = Dimension.fillToConstraints
        }
    }
}
