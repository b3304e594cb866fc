/*
 * A constraint object that only anchors a composable's bottom to the parent's bottom and sets no
 * horizontal links.
 */
package com.solvoza.user.feature.auth.screens

import androidx.constraintlayout.compose.ConstrainScope

private object PermissionScreenBottomAlignConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.bottom.linkTo(scope.parent.bottom)
    }

}
