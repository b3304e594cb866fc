/*
 * Positions an item 2dp beneath the cabTypeImageRef element, spanning the parent width minus 16dp
 * on each side. Its bottom is unlinked and its height unset, so it keeps its content height.
 */
package com.solvoza.user.feature.booking.components

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class CabTypeImageConstraints(
    private val cabTypeImageRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(cabTypeImageRef.bottom, margin = 2.dp)
        constrainAs.start.linkTo(constrainAs.parent.start, margin = 16.dp)
        constrainAs.end.linkTo(constrainAs.parent.end, margin = 16.dp)
        constrainAs.width = Dimension.fillToConstraints
    }
}
