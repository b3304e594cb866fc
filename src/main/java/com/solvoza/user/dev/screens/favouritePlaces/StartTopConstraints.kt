/*
 * Anchors a composable to the parent's top-start corner, using the same two links as
 * TopStartConstraints set in the opposite order.
 */
package com.solvoza.user.dev.screens.favouritePlaces

import androidx.constraintlayout.compose.ConstrainScope

internal object StartTopConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.top.linkTo(scope.parent.top)
    }
}
