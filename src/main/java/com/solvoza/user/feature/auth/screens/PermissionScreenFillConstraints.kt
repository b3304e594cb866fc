/*
 * A constraint object that links all four edges of a composable to the parent and sizes it to fill
 * the space between those links.
 */
package com.solvoza.user.feature.auth.screens

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

private object PermissionScreenFillConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)

            // fillToConstraints takes its size from the linked anchors, so each pair of links
            // above is needed for the composable to reach full size.
            width = Dimension.fillToConstraints
            height = Dimension.fillToConstraints
        }
    }
}
