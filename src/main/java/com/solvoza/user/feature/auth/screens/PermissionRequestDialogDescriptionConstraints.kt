/*
 * A constraint block that places a composable under the given reference and links its bottom to
 * the parent's bottom, so it sits between them.
 */
package com.solvoza.user.feature.auth.screens

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class PermissionRequestDialogDescriptionConstraints(
    private val description: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            top.linkTo(description.bottom)
            bottom.linkTo(parent.bottom)
        }
    }

}
