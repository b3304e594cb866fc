/*
 * Anchors a composable to the parent's top-start corner, leaving its size and its other edges
 * unconstrained.
 */
package com.solvoza.user.dev.screens.favouritePlaces

import androidx.constraintlayout.compose.ConstrainScope

internal object TopStartConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        scope.start.linkTo(scope.parent.start)
    }
}
