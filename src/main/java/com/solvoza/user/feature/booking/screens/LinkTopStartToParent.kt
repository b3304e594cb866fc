/*
 * Links a composable's top and start edges to the parent's, which places it in the top-start
 * corner, as LinkStartTopToParent does with the two links in the other order.
 */
package com.solvoza.user.feature.booking.screens

import androidx.constraintlayout.compose.ConstrainScope

object LinkTopStartToParent : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        val constraints: ConstrainScope = constrainScope
        constraints.top.linkTo(constrainScope.parent.top)
        constraints.start.linkTo(
            constrainScope.parent.start
        )
    }
}
