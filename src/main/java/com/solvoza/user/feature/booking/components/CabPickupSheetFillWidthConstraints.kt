/*
 * Supplies a ConstrainScope block that sets only horizontal placement and width, leaving the
 * item's vertical position and height unset.
 */
package com.solvoza.user.feature.booking.components

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

/** Stretches the item across the parent's full width. */
internal object CabPickupSheetFillWidthConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
        constrainAs.width = Dimension.fillToConstraints
    }
}
