/*
 * Stacks an item 2dp below the cabTypeHeadingRef element and stretches it between 16dp insets on
 * both parent sides. Only its top edge is linked and its height is unset, so it keeps its content
 * height.
 */
package com.solvoza.user.feature.booking.components

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class CabTypeHeadingConstraints(
    private val cabTypeHeadingRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(cabTypeHeadingRef.bottom, margin = 2.dp)
        constrainAs.start.linkTo(constrainAs.parent.start, margin = 16.dp)
        constrainAs.end.linkTo(constrainAs.parent.end, margin = 16.dp)
        constrainAs.width = Dimension.fillToConstraints
    }
}
