/*
 * Anchors a composable to the parent's top and start edges only, leaving end and bottom free.
 */
package com.solvoza.user.dev.screens

import androidx.constraintlayout.compose.ConstrainScope

object TopStartConstraints: Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.run {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
        }
    }
}
