package com.solvoza.user.feature.booking.screens

import androidx.constraintlayout.compose.ConstrainScope

/* ===================== DRIVER INFO ITEM ===================== */
private object DriverInfoItemParentTopStart :
    Function1<ConstrainScope, Unit> {
    /**
     * Pins the item to the parent's top-start corner with no margins, as a constrainAs block.
     */
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.start.linkTo(constrainAs.parent.start)
    }
}
