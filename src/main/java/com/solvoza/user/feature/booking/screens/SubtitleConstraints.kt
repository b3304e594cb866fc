/*
 * Places an element 2 dp below the name reference, inset 16 dp from both parent edges and
 * stretched across that span.
 */
package com.solvoza.user.feature.booking.screens

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class SubtitleConstraints(
    private val name: ConstrainedLayoutReference,
): Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start, margin = 16.dp)
        scope.end.linkTo(scope.parent.end, margin = 16.dp)
        // The 2 dp gap keeps this element tight under the name, much closer than the 12 dp gap
        // used below the address.
        scope.top.linkTo(name.bottom, margin = 2.dp)
        scope.width = Dimension.fillToConstraints
    }
}
