package com.solvoza.user.feature.booking.screens

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class AddressConstraints(private val addressRef: ConstrainedLayoutReference) :
    (androidx.constraintlayout.compose.ConstrainScope) -> Unit {
    override fun invoke(constrainScope: androidx.constraintlayout.compose.ConstrainScope) {
        // 60dp below addressRef, stretched edge to edge across the parent and pinned to its
        // bottom.
        constrainScope.top.linkTo(addressRef.bottom, margin = 60.dp)
        constrainScope.start.linkTo(constrainScope.parent.start)
        constrainScope.end.linkTo(constrainScope.parent.end)
        constrainScope.bottom.linkTo(constrainScope.parent.bottom)
        // Width fills from parent start to parent end, so the item always matches the parent's
        // full width.
        constrainScope.width = Dimension.fillToConstraints
    }
}
