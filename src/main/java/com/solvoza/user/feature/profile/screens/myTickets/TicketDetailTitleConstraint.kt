/*
 * Constraint block for the ticket detail body. It sits directly below the given top bar and
 * reaches the parent's bottom, inset 16 dp at each side.
 */
package com.solvoza.user.feature.profile.screens.myTickets

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class TicketDetailTitleConstraint(
    private val topBar: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start, 16f.dp)
        scope.end.linkTo(scope.parent.end, 16f.dp)
        scope.top.linkTo(topBar.bottom)
        scope.bottom.linkTo(scope.parent.bottom)
        // fillToConstraints makes both dimensions span exactly between the linked edges, so the
        // body shrinks as the top bar grows.
        scope.width = Dimension.fillToConstraints
        scope.height = Dimension.fillToConstraints
    }
}
