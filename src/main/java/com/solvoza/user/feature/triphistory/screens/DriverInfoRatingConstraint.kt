/*
 * Fits a composable into the horizontal gap between the driver image and the rating, keeping 12dp
 * from each, with its top aligned to the parent's top.
 */
package com.solvoza.user.feature.triphistory.screens

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class DriverInfoRatingConstraint(
    private val driverImage: ConstrainedLayoutReference,
    private val rating: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(ref: ConstrainScope) {
        with(ref) {
            start.linkTo(driverImage.end, margin = 12.dp)
            top.linkTo(parent.top)
            end.linkTo(rating.start, margin = 12.dp)
            // fillToConstraints sets the width to the space between both links rather than
            // wrapping the content; for example, a 300dp gap leaves 276dp once both 12dp margins
            // are removed.
            width = Dimension.fillToConstraints
        }
    }
}
