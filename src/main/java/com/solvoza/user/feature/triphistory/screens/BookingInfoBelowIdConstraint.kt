/*
 * Places a composable directly under the referenced one, sharing its start edge, for use as a
 * constrainAs block inside a ConstraintLayout.
 */
package com.solvoza.user.feature.triphistory.screens

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class BookingInfoBelowIdConstraint(
    private val id: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(ref: ConstrainScope) {
        with(ref) {
            start.linkTo(id.start)
            top.linkTo(id.bottom)
        }
    }
}
