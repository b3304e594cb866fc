/*
 * Builds a constrainAs block that places an item 12 dp below the coupon reference, horizontally in
 * the parent.
 */
package com.solvoza.user.feature.booking.screens

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class CouponLayout(
    private val couponRef: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {

    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start)
        // With both sides linked to the parent and no width set, the item sits centred between the
        // two edges.
        constrainAs.end.linkTo(constrainAs.parent.end)
        constrainAs.top.linkTo(couponRef.bottom, margin = 12.dp)
    }
}
