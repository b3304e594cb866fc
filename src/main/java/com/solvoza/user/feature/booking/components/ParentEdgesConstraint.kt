package com.solvoza.user.feature.booking.components

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Stable constraint callback for anchoring a composable to parent top/start/end.
 */
internal object ParentEdgesConstraint : (ConstrainScope) -> Unit {
    /**
     * No bottom link, so the height comes from the content and the element grows downward from the
     * parent's top.
     */
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.end.linkTo(constrainAs.parent.end)
    }
}
