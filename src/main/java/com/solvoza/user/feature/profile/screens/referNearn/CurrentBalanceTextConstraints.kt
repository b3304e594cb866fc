/*
 * Places a ConstraintLayout child so its start edge lines up with the given reference's start
 * edge.
 */
package com.solvoza.user.feature.profile.screens.referNearn

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class CurrentBalanceTextConstraints(private val currentBalanceText: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {

    override fun invoke(constraints: ConstrainScope) {
        with(constraints) {
            start.linkTo(currentBalanceText.start)
            // The 10dp margin puts this child's top 10dp below the reference's bottom, so it
            // stacks under the reference without overlapping it.
            top.linkTo(currentBalanceText.bottom, margin = 10.dp)
        }
    }

}
