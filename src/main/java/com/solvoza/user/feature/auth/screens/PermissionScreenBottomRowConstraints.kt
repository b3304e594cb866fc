/*
 * A constraint object that anchors a composable to the parent's bottom edge and centres it between
 * the parent's start and end.
 */
package com.solvoza.user.feature.auth.screens

import androidx.constraintlayout.compose.ConstrainScope

private object PermissionScreenBottomRowConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            bottom.linkTo(parent.bottom)

            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }
}
