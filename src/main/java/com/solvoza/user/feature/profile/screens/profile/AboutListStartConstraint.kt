/*
 * Pins a composable's start edge to the parent's start edge and sets no other edge.
 */
package com.solvoza.user.feature.profile.screens.profile

import androidx.constraintlayout.compose.ConstrainScope

object AboutListStartConstraint: (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            start.linkTo(parent.start)
        }
    }
}
