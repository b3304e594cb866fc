/*
 * Pins a composable's end edge to the parent's end edge and centers it vertically on the given
 * title, putting it at the far end of that row.
 */
package com.solvoza.user.feature.profile.screens.profile

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ProfileListItemTitleConstraint(private val itemTitle: ConstrainedLayoutReference): (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            end.linkTo(parent.end)
            centerVerticallyTo(itemTitle)
        }
    }
}
