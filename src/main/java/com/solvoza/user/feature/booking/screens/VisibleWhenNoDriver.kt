/*
 * A constraint block for a full-width element pinned to the bottom. Its visibility is worked out
 * again from the flag and the ride id each time the block runs.
 */
package com.solvoza.user.feature.booking.screens

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility

internal class VisibleWhenNoDriver(
    private val driverEmptyMutable: MutableState<Boolean>,
    private val rideId: Int
) : (ConstrainScope) -> Unit {
    /**
     * Visible only while no driver was found and there is no ride id yet.
     */
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            bottom.linkTo(parent.bottom)
            width = Dimension.fillToConstraints
            // For example, a true flag with rideId 0 gives Visible, while rideId 42 or a false
            // flag gives Gone. For the same inputs, this element and VisibleWhenDriver are never
            // both shown.
            visibility = if (driverEmptyMutable.value && rideId == 0) Visibility.Visible else Visibility.Gone
        }
    }
}
