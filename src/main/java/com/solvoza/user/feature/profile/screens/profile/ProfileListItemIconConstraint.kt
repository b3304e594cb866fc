/*
 * Places a composable just after the end edge of the given icon and centers it vertically on that
 * icon, so the two sit on one row.
 */
package com.solvoza.user.feature.profile.screens.profile

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ProfileListItemIconConstraint(private val itemIcon: ConstrainedLayoutReference): (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            start.linkTo(itemIcon.end)
            centerVerticallyTo(itemIcon)
        }
    }
}
