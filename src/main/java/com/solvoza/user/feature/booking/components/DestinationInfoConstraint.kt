package com.solvoza.user.feature.booking.components

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Constraint callback for content positioned below the destination info.
 * Anchors top to destinationInfo.bottom margin 16.dp,
 * spans parent width.
 */
internal class DestinationInfoConstraint(
    private val destinationInfo: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    /**
     * Starting and ending at the parent centres the content horizontally while keeping its own
     * width.
     */
    override fun invoke(constrainAs: ConstrainScope) {
        // The 16.dp gap is applied below destinationInfo. If destinationInfo changes height, this
        // content moves with it.
        constrainAs.top.linkTo(destinationInfo.bottom, margin = 16.dp)
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
    }
}
