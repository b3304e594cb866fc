/*
 * A constraint block that places a composable directly beneath the given icon reference and
 * centres it horizontally on that icon.
 */
package com.solvoza.user.feature.auth.screens

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class PermissionRequestDialogIconConstraints(
    private val icon: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            top.linkTo(icon.bottom)
            start.linkTo(parent.start)
            end.linkTo(parent.end)

            // This centres the composable horizontally on the icon's start and end edges, not on
            // the parent's edges.
            centerHorizontallyTo(icon)
        }
    }
}
