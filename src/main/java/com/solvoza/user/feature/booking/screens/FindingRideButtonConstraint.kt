/*
 * Constraint lambda that places a composable above the given cancel button reference, centered
 * horizontally in the parent.
 */
package com.solvoza.user.feature.booking.screens

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class FindingRideButtonConstraint(
    private val cancelButton: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        // The 20dp margin leaves a gap between this composable's bottom and the button's top.
        scope.bottom.linkTo(cancelButton.top, margin = 20.dp)
        scope.centerHorizontallyTo(scope.parent)
    }
}
