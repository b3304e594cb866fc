/*
 * Pins an element to the parent's top-start corner; with no end or bottom links, nothing stretches
 * or centers it.
 */
package com.solvoza.user.feature.profile.screens.myTickets

import androidx.constraintlayout.compose.ConstrainScope

private object TicketTopBarStartConstraint : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            start.linkTo(parent.start)
            top.linkTo(parent.top)
        }
    }
}
