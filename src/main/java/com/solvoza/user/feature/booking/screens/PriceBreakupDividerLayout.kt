/*
 * Builds a constrainAs block that places an item at the parent's start edge, with its bottom 12 dp
 * above the divider's top.
 */
package com.solvoza.user.feature.booking.screens

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class PriceBreakupDividerLayout(
    private val divider: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {

    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start)
        // If the divider's top is at 200 dp, the item's bottom sits at 188 dp, and its height
        // extends upward.
        constrainAs.bottom.linkTo(divider.top, margin = 12.dp)
    }
}
