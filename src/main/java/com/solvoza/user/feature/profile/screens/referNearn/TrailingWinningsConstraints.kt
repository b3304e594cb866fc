/*
 * Pins a ConstraintLayout child 18dp in from the parent's end edge and centers it vertically on
 * the given reference.
 */
package com.solvoza.user.feature.profile.screens.referNearn

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class TrailingWinningsConstraints(private val totalWinningsText: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {

    override fun invoke(constraints: ConstrainScope) {
        with(constraints) {
            end.linkTo(parent.end, margin = 18.dp)
            // Vertical centering on the reference, with no horizontal link to it, keeps this child
            // on the reference's row at the far side.
            centerVerticallyTo(totalWinningsText)
        }
    }

}
