/*
 * Anchors a composable to the parent's bottom edge and to both its start and end edges.
 */
package com.solvoza.user.dev.screens

import androidx.constraintlayout.compose.ConstrainScope

object FullWidthConstraints: Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.run {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            bottom.linkTo(parent.bottom)
        }
    }
}
