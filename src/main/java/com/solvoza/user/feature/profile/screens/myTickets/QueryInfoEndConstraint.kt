/*
 * Constraint block that places an item's end 30 dp before the start of the given anchor and pins
 * its top to the parent's top.
 */
package com.solvoza.user.feature.profile.screens.myTickets

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class QueryInfoEndConstraint(
    private val anchor: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.end.linkTo(anchor.start, 30.dp)
        scope.top.linkTo(scope.parent.top)
    }
}
