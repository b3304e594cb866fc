/*
 * Anchors an element to the top background's top-end corner, 16 dp in from its end and 6 dp down
 * from its top, and keeps the element's own wrapped size.
 */
package com.solvoza.user.feature.booking.screens

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class TopBackgroundEndConstraints(
    private val topBackground: ConstrainedLayoutReference,
): Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.end.linkTo(topBackground.end, margin = 16.dp)
        scope.top.linkTo(topBackground.top, margin = 6.dp)
    }
}
