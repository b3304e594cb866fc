/*
 * Makes an element span the parent's full width and run from 20 dp above the input reference's top
 * down to the parent's bottom.
 */
package com.solvoza.user.feature.booking.screens

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class InputConstraints(
    private val input: ConstrainedLayoutReference,
): Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        scope.bottom.linkTo(scope.parent.bottom)
        // The negative margin puts this element's top 20 dp above the input's top instead of below
        // it.
        scope.top.linkTo(input.top, margin = (-20).dp)
        scope.width = Dimension.fillToConstraints
        // Both dimensions fill their constraints, so the height is whatever remains between the
        // two vertical links.
        scope.height = Dimension.fillToConstraints
    }
}
