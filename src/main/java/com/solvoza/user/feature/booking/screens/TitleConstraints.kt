/*
 * Places an element 15 dp below the top background's bottom, spanning the parent's width minus 16
 * dp on each side.
 */
package com.solvoza.user.feature.booking.screens

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class TitleConstraints(
    private val topBackground: ConstrainedLayoutReference,
): Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start, margin = 16.dp)
        scope.end.linkTo(scope.parent.end, margin = 16.dp)
        scope.top.linkTo(topBackground.bottom, margin = 15.dp)
        // Filling the constraints makes the width equal to the parent width minus 32 dp, so a 360
        // dp parent gives a 328 dp width.
        scope.width = Dimension.fillToConstraints
    }
}
