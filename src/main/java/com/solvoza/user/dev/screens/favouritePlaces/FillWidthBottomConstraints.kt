/*
 * Constrains an element to span the parent's full width and rest on its bottom edge. It holds no
 * state, so one shared object serves every caller.
 */
package com.solvoza.user.dev.screens.favouritePlaces

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

object FillWidthBottomConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            bottom.linkTo(parent.bottom)
            // Without fillToConstraints the width would wrap its content, and the start and end
            // links would only centre the element.
            width = Dimension.fillToConstraints
        }
    }
}
