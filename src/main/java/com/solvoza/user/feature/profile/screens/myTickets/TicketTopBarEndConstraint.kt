/*
 * Places an element against the parent's end edge and centers it vertically; centerVerticallyTo
 * links both its top and bottom to the parent.
 */
package com.solvoza.user.feature.profile.screens.myTickets

import androidx.constraintlayout.compose.ConstrainScope

private object TicketTopBarEndConstraint : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            end.linkTo(parent.end)
            top.linkTo(parent.top)
            centerVerticallyTo(parent)
        }
    }
}
