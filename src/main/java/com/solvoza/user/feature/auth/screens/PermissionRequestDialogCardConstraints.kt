/*
 * Holds a constraint block that pins a composable to the parent's top and centres it horizontally
 * within the parent.
 */
package com.solvoza.user.feature.auth.screens

import androidx.constraintlayout.compose.ConstrainScope

private object PermissionRequestDialogCardConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
            end.linkTo(parent.end)

            centerHorizontallyTo(parent)
        }
    }
}
