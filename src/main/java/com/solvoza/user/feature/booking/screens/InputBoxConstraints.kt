/*
 * Lays out an element from 16 dp inside the input box's start to 10 dp before the enter action's
 * start. Its bottom sits 30 dp above the input box's bottom.
 */
package com.solvoza.user.feature.booking.screens

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class InputBoxConstraints(
    private val inputBox: ConstrainedLayoutReference,
    private val enterCta: ConstrainedLayoutReference,
): Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(inputBox.start, margin = 16.dp)
        scope.end.linkTo(enterCta.start, margin = 10.dp)
        scope.bottom.linkTo(inputBox.bottom, margin = 30.dp)
        // Filling between the links makes the element shrink to leave room for the enter action,
        // whatever that action's width is.
        scope.width = Dimension.fillToConstraints
    }
}
