/*
 * Builds a constrainAs block that places an item at the parent's start edge, 12 dp below the
 * divider reference.
 */
package com.solvoza.user.feature.booking.screens

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class PriceBreakupBelowDivider(
    private val divider: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {

    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start)
        // If the divider's bottom is at 200 dp, the item's top sits at 212 dp, and its height
        // extends downward.
        constrainAs.top.linkTo(divider.bottom, margin = 12.dp)
    }
}
