/*
 * Builds a constrainAs block that places an item at the parent's start edge, 16 dp below the
 * bookingIdRef item.
 */
package com.solvoza.user.feature.booking.screens

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class DriverInfoItemStartBelowBookingId(
    private val bookingIdRef: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {

    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start)
        // The gap is measured from bookingIdRef's bottom, so this item moves down whenever that
        // item grows taller.
        constrainAs.top.linkTo(bookingIdRef.bottom, margin = 16.dp)
    }
}
