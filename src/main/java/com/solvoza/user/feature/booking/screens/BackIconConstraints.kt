/*
 * Constrains an element horizontally between the back icon's end and the call icon's start, with a
 * 16 dp gap on each side, and centers it vertically on the call icon.
 */
package com.solvoza.user.feature.booking.screens

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class BackIconConstraints(
    private val backIcon: ConstrainedLayoutReference,
    private val callIcon: ConstrainedLayoutReference,
): Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(backIcon.end, margin = 16.dp)
        scope.end.linkTo(callIcon.start, margin = 16.dp)
        // No width is set, so the element keeps its wrapped size and is centered within that span
        // rather than filling it.
        scope.centerVerticallyTo(callIcon)
    }
}
