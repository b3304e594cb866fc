/*
 * Anchors the root item to the parent's top and centres it between the parent's start and end;
 * nothing constrains its bottom.
 */
package com.solvoza.user.feature.booking.screens

import androidx.constraintlayout.compose.ConstrainScope

private object RideCompletedRootLayout :
    Function1<ConstrainScope, Unit> {

    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
    }
}
