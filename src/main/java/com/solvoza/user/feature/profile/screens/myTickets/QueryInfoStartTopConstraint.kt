/*
 * Constraint block that pins the start to the parent's start and centres the item vertically in
 * the parent.
 */
package com.solvoza.user.feature.profile.screens.myTickets

import androidx.constraintlayout.compose.ConstrainScope

object QueryInfoStartTopConstraint : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.top.linkTo(scope.parent.top)
        // This call links both top and bottom to the parent, so it replaces the top link made just
        // above.
        scope.centerVerticallyTo(scope.parent)
    }
}
