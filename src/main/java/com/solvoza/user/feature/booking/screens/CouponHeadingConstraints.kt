/*
 * Anchors the heading to the right of the back icon with a 16 dp gap and centres it vertically on
 * that icon.
 */
package com.solvoza.user.feature.booking.screens

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class CouponHeadingConstraints(
        private val backIcon: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            // Its horizontal position depends only on the icon, and with no end link the width
            // stays at its content size.
            start.linkTo(backIcon.end, margin = 16.dp)
            top.linkTo(parent.top, margin = 30.dp)
            centerVerticallyTo(backIcon)
        }
    }
}
