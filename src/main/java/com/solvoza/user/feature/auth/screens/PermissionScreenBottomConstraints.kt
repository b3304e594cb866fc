/*
 * A constraint object that only anchors a composable's bottom to the parent's bottom, the same as
 * the bottom-align object.
 */
package com.solvoza.user.feature.auth.screens

import androidx.constraintlayout.compose.ConstrainScope

private object PermissionScreenBottomConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.bottom.linkTo(scope.parent.bottom)
    }
}
