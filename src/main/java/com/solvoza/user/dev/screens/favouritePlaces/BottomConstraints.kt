/*
 * Pins a composable to the bottom of its ConstraintLayout parent, centred horizontally because
 * both start and end link to the parent.
 */
package com.solvoza.user.dev.screens.favouritePlaces

import androidx.constraintlayout.compose.ConstrainScope

internal object BottomConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        scope.bottom.linkTo(scope.parent.bottom)
    }
}
