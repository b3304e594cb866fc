/*
 * Positions a composable in a Compose ConstraintLayout 60 dp below the element referenced by
 * addressRef, spanning the parent's width and tied to its bottom.
 */
package com.solvoza.user.feature.booking.screens

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class AddressConstraints(
    private val addressRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            top.linkTo(addressRef.bottom, margin = 60.dp)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            // With both top and bottom linked, an element shorter than that gap is centred
            // vertically within it.
            bottom.linkTo(parent.bottom)
            // Width fills the start-to-end span, which here is the parent's full width.
            width = Dimension.fillToConstraints
        }
    }
}
