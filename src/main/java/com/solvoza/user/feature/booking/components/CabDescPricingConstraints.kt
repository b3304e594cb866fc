/*
 * Places an item between two siblings in a ConstraintLayout: below cabDescRef, 20dp above
 * pricingRef, and inset 16dp from both sides of the parent. An instance can be passed anywhere a
 * ConstrainScope block is expected.
 */
package com.solvoza.user.feature.booking.components

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class CabDescPricingConstraints(
    private val cabDescRef: ConstrainedLayoutReference,
    private val pricingRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start, margin = 16.dp)
        constrainAs.end.linkTo(constrainAs.parent.end, margin = 16.dp)
        constrainAs.top.linkTo(cabDescRef.bottom)
        constrainAs.bottom.linkTo(pricingRef.top, margin = 20.dp)
        // Both dimensions fill their constraints, so the item's height is the space left between
        // the two references minus the 20dp margin.
        constrainAs.width = Dimension.fillToConstraints
        constrainAs.height = Dimension.fillToConstraints
    }
}
