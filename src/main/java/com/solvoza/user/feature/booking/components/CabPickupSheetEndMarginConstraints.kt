package com.solvoza.user.feature.booking.components

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

/** Pins the item to the parent's end with a 16dp margin. */
internal object CabPickupSheetEndMarginConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        // Only the end edge is linked, so the item keeps its own measured width and size.
        constrainAs.end.linkTo(constrainAs.parent.end, margin = 16.dp)
    }
}
