/*
 * Stretches a ConstraintLayout child between the parent's start and the given reference, 18dp
 * below the parent's top.
 */
package com.solvoza.user.feature.profile.screens.referNearn

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class WinningsLabelConstraints(private val currentBalanceText: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {

    override fun invoke(constraints: ConstrainScope) {
        with(constraints) {
            start.linkTo(parent.start, margin = 18.dp)
            end.linkTo(currentBalanceText.start, margin = 4.dp)
            top.linkTo(parent.top, margin = 18.dp)
            // The width becomes the space between the two horizontal anchors; for example, with
            // the reference starting 250dp from the parent's start, the width is 250 − 18 − 4 =
            // 228dp, so long text wraps instead of running under the reference.
            width = Dimension.fillToConstraints
        }
    }

}
