/*
 * Makes a ConstraintLayout child fill the area above a bottom sheet. The child is pinned to the
 * parent's top, start and end, and its bottom is linked to the sheet's top.
 */
package com.solvoza.user.feature.booking.screens

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

private class BottomSheetConstraint(
    private val bottomSheet: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
        constrainAs.bottom.linkTo(bottomSheet.top)
        // fillToConstraints stretches both sizes between the linked anchors, so the child's height
        // shrinks as the sheet's top rises.
        constrainAs.height = Dimension.fillToConstraints
        constrainAs.width = Dimension.fillToConstraints
    }
}
