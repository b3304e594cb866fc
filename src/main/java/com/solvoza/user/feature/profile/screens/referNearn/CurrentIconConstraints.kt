/*
 * Places a ConstraintLayout child 5dp after the given reference's end edge, on the same horizontal
 * line as it.
 */
package com.solvoza.user.feature.profile.screens.referNearn

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class CurrentIconConstraints(private val currentIcon: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {

    override fun invoke(constraints: ConstrainScope) {
        with(constraints) {
            start.linkTo(currentIcon.end, margin = 5.dp)
            // This links both top and bottom to the reference, so the child stays centered on it
            // even when their heights differ.
            centerVerticallyTo(currentIcon)
        }
    }

}
