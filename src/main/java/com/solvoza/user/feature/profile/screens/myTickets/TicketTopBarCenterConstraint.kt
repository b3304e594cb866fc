/*
 * Centers an element horizontally and vertically within its parent.
 */
package com.solvoza.user.feature.profile.screens.myTickets

import androidx.constraintlayout.compose.ConstrainScope

private object TicketTopBarCenterConstraint : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            top.linkTo(parent.top)
            // centerTo links all four edges to the parent.
            centerTo(parent)
            centerVerticallyTo(parent)
        }
    }
}
