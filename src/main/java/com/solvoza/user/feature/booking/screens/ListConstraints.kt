/*
 * Makes a list fill the area below the earning history label, inset 16dp on each side, starting
 * 30dp under the label and ending at the parent's bottom.
 */
package com.solvoza.user.feature.booking.screens

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ListConstraints(private val earningHistoryLabel: ConstrainedLayoutReference): (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            start.linkTo(parent.start, margin = 16.dp)
            end.linkTo(parent.end, margin = 16.dp)
            top.linkTo(earningHistoryLabel.bottom, margin = 30.dp)
            bottom.linkTo(parent.bottom)
            // fillToConstraints sizes both dimensions to the space between their links rather than
            // to the content, so a long list stays within that area.
            width = Dimension.fillToConstraints
            height = Dimension.fillToConstraints
        }
    }

}
