/*
 * Builds a constrainAs block that pins an item to the parent's end edge and aligns it vertically
 * with the user icon.
 */
package com.solvoza.user.feature.booking.screens

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class DriverInfoItemEndCenterUserIcon(
    private val userIcon: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {

    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.end.linkTo(constrainAs.parent.end)
        constrainAs.top.linkTo(constrainAs.parent.top)
        // centerVerticallyTo links the item's top and bottom to the icon's top and bottom, so it
        // centres on the icon.
        constrainAs.centerVerticallyTo(userIcon)
    }
}
