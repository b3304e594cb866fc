/*
 * Pins an element's end 16 dp inside the input box's end edge and centers it vertically on the
 * input reference. It has no start link, so it stays against that end edge.
 */
package com.solvoza.user.feature.booking.screens

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class EnterCtaConstraints(
    private val inputBox: ConstrainedLayoutReference,
    private val input: ConstrainedLayoutReference,
): Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.end.linkTo(inputBox.end, margin = 16.dp)
        scope.centerVerticallyTo(input)
    }
}
