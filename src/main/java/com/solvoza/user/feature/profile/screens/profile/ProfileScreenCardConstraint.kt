/*
 * Makes a composable fill the vertical space between the bottom of the given profile card and the
 * bottom of the parent.
 */
package com.solvoza.user.feature.profile.screens.profile

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ProfileScreenCardConstraint(private val profileCard: ConstrainedLayoutReference): (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            top.linkTo(profileCard.bottom)
            bottom.linkTo(parent.bottom)
            // fillToConstraints takes its height from the two vertical links above, so both links
            // must stay in place.
            height = Dimension.fillToConstraints
        }
    }
}
