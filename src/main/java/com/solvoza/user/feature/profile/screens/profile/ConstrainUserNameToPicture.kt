/*
 * Places an element directly beneath the userName reference, aligned to its start edge, so the two
 * stack as a left-aligned column.
 */
package com.solvoza.user.feature.profile.screens.profile

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class ConstrainUserNameToPicture(
    private val userName: ConstrainedLayoutReference
) :
    (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            start.linkTo(userName.start)
            top.linkTo(userName.bottom)
        }
    }
}
