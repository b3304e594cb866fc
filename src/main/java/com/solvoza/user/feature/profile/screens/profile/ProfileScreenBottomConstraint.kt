/*
 * Anchors a composable's bottom edge to the parent's bottom and sets no other edge or size.
 */
package com.solvoza.user.feature.profile.screens.profile

import androidx.constraintlayout.compose.ConstrainScope

object ProfileScreenBottomConstraint: (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            bottom.linkTo(parent.bottom)
        }
    }
}
