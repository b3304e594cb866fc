/*
 * Builds a constrainAs block that sets an item just past the user icon's end edge, with its top
 * flush with the icon's top.
 */
package com.solvoza.user.feature.booking.screens

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class DriverInfoItemTopAlignUserIcon(
    private val userIcon: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {

    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(userIcon.top)
        constrainAs.start.linkTo(userIcon.end)
    }
}
