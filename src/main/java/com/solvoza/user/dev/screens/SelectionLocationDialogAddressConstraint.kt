/*
 * Constraint block for ConstraintLayout in Compose that places an element 60dp below the given
 * reference, spans it between the parent's start and end, and pins its bottom to the parent's
 * bottom.
 */
package com.solvoza.user.dev.screens

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class SelectionLocationDialogAddressConstraint(private val addressRef:ConstrainedLayoutReference) :   (ConstrainScope) -> Unit {
    override fun invoke(addressLayout: ConstrainScope) {
        with(addressLayout) {
            top.linkTo(addressRef.bottom, margin = 60.dp)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            bottom.linkTo(parent.bottom)
            // fillToConstraints makes the width follow the start and end links instead of the
            // content size.
            width = Dimension.fillToConstraints
        }
    }
}
