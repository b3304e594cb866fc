/*
 * Used as a constrainAs block, it places an element directly below the given query reference and
 * stretches it between the parent's start and end edges.
 */
package com.solvoza.user.feature.profile.screens.myTickets

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class TicketDetailBelowQueryConstraint(
    private val query: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            top.linkTo(query.bottom)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }

    }
}
