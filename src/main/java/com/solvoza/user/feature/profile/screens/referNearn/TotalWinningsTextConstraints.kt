/*
 * Places a ConstraintLayout child 18dp in from the parent's start and 10dp below the given
 * reference's bottom.
 */
package com.solvoza.user.feature.profile.screens.referNearn

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class TotalWinningsTextConstraints(private val totalWinningsText: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {

    override fun invoke(constraints: ConstrainScope) {
        with(constraints) {
            // The start is anchored to the parent, not the reference, so the left inset stays
            // fixed however wide the reference is.
            start.linkTo(parent.start, margin = 18.dp)
            top.linkTo(totalWinningsText.bottom, margin = 10.dp)
        }
    }

}
