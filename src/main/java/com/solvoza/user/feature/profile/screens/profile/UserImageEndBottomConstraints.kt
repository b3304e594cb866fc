/*
 * Constraint block that aligns a composable's end and bottom edges with those of the given user
 * image reference, placing it at that image's bottom-end corner.
 */
package com.solvoza.user.feature.profile.screens.profile

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class UserImageEndBottomConstraints(
    val userImageRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.end.linkTo(userImageRef.end)
        scope.bottom.linkTo(userImageRef.bottom)

    }
}
