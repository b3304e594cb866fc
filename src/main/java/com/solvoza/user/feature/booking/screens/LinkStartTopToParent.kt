/*
 * Used as a ConstraintLayout constrain block: it puts a composable in the parent's top-start
 * corner by linking its start and top edges to the parent's.
 */
package com.solvoza.user.feature.booking.screens

import androidx.constraintlayout.compose.ConstrainScope

object LinkStartTopToParent : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        val constraints: ConstrainScope = constrainScope
        constraints.start.linkTo(constrainScope.parent.start)
        constraints.top.linkTo(constrainScope.parent.top)
    }
}
