/*
 * Builds ConstraintLayout rules for a full-width composable whose top anchor depends on the view
 * model's isDriverDetailsNull flag. When that flag is false, the anchor is driverInfo; otherwise
 * it is bookingInfo.
 */
package com.solvoza.user.feature.triphistory.screens

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import com.solvoza.user.feature.triphistory.TripHistoryViewModel

internal class DriverInfoConstraints(
    private val viewModel: TripHistoryViewModel,
    private val driverInfo: ConstrainedLayoutReference,
    private val bookingInfo: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constraint: ConstrainScope) {
        // Anchor below the driver card when it is shown, otherwise below the booking card
        if (viewModel.isDriverDetailsNull.value.not()) {
            constraint.top.linkTo(driverInfo.bottom, margin = 12.dp)
        } else {
            constraint.top.linkTo(bookingInfo.bottom, margin = 12.dp)
        }
        constraint.start.linkTo(constraint.parent.start)
        constraint.end.linkTo(constraint.parent.end)
        // The width fills the span between the parent's start and end edges in both branches.
        constraint.width = Dimension.fillToConstraints
    }
}
