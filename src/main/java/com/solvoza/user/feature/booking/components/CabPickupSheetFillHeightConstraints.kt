/*
 * Docks an item as a fixed-height strip along the bottom edge of its ConstraintLayout parent,
 * supplied as a ConstrainScope block.
 */
package com.solvoza.user.feature.booking.components

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

/** Pins the item to the parent's bottom, full width and 186dp tall. */
internal object CabPickupSheetFillHeightConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
        // Width comes from the start and end links, while the height ignores constraints and stays
        // fixed.
        constrainAs.width = Dimension.fillToConstraints
        constrainAs.height = Dimension.value(186.dp)
    }
}
