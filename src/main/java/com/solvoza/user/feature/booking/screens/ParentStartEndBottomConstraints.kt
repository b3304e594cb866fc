/*
 * Pins an element to the parent's start, end and bottom edges. It has no top link, so it keeps its
 * own height against the bottom.
 */
package com.solvoza.user.feature.booking.screens

import androidx.constraintlayout.compose.ConstrainScope

private object ParentStartEndBottomConstraints : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
    }

}
