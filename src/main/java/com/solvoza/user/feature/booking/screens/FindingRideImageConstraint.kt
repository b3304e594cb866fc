/*
 * Constraint lambda that places a composable against the bottom of the given ride image reference,
 * centered horizontally in the parent.
 */
package com.solvoza.user.feature.booking.screens

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class FindingRideImageConstraint(
    private val rideImage: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        // The negative 72dp margin puts this top edge 72dp above the image's bottom, so the two
        // overlap.
        scope.top.linkTo(rideImage.bottom, margin = -(72).dp)
        scope.centerHorizontallyTo(scope.parent)
    }
}
