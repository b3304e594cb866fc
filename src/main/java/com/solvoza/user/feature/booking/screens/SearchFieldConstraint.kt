/*
 * Constraint block that stretches a composable horizontally across the gap between two given
 * references.
 */
package com.solvoza.user.feature.booking.screens

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.compose.ui.unit.dp

/**
 * Places the search fields between the logo and the stops button.
 */
private class SearchFieldConstraint(
    private val logo: ConstrainedLayoutReference,
    private val stopsBtn: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            start.linkTo(logo.end, margin = 15.dp)
            end.linkTo(stopsBtn.start, margin = 15.dp)
            // fillToConstraints makes the width equal the space between the two links minus both
            // 15 dp margins, so it shrinks or grows with that gap.
            width = Dimension.fillToConstraints
        }
    }
}
