/*
 * Stacks an element directly below the userNumber reference on its start edge, the same linking
 * ConstrainBelowTitle applies to its title.
 */
package com.solvoza.user.feature.profile.screens.profile

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class ConstrainUserNumber(private val userNumber: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            start.linkTo(userNumber.start)
            top.linkTo(userNumber.bottom)
        }
    }
}
