/*
 * Places an element below the topPadding reference, spanning from the parent's start to the start
 * of the userProfile reference.
 */
package com.solvoza.user.feature.profile.screens.profile

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

private class ConstrainPictureBelowTopPadding(
    private val topPadding: ConstrainedLayoutReference,
    private val userProfile: ConstrainedLayoutReference
) :
    (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            start.linkTo(parent.start)
            top.linkTo(topPadding.bottom)
            end.linkTo(userProfile.start)
            // Width is taken from the start and end links, so the element grows or shrinks with
            // the gap before userProfile.
            width = Dimension.fillToConstraints
        }
    }
}
