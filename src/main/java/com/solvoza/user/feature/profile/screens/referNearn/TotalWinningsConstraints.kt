/*
 * Places a ConstraintLayout child 18dp in from the parent's start and 18dp below the given
 * reference's bottom.
 */
package com.solvoza.user.feature.profile.screens.referNearn

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class TotalWinningsConstraints(private val totalWinnings: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {

    override fun invoke(constraints: ConstrainScope) {
        with(constraints) {
            // The start is anchored to the parent, not the reference, so the left inset stays 18dp
            // wherever the reference sits horizontally.
            start.linkTo(parent.start, margin = 18.dp)
            top.linkTo(totalWinnings.bottom, margin = 18.dp)
        }
    }

}
