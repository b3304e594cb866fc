/*
 * Stretches a composable over its whole ConstraintLayout parent by linking all four edges to the
 * parent.
 */
package com.solvoza.user.dev.screens.favouritePlaces

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal object FillScreenConstraints : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        scope.top.linkTo(scope.parent.top)
        scope.bottom.linkTo(scope.parent.bottom)
        // Without fillToConstraints, the composable would keep its own size and sit centred
        // between the links.
        scope.height = Dimension.fillToConstraints
        scope.width = Dimension.fillToConstraints
    }
}
