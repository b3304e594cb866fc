/*
 * Builds a constrainAs block that centres an item horizontally under the user icon, overlapping
 * it.
 */
package com.solvoza.user.feature.booking.screens

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class DriverInfoItemTopBelowUserIcon(
    private val userIcon: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {

    override fun invoke(constrainAs: ConstrainScope) {
        // A margin of -12 dp asks for the top to sit 12 dp above the icon's bottom, so with the
        // icon's bottom at 80 dp the item's top lands at 68 dp.
        constrainAs.top.linkTo(userIcon.bottom, margin = (-12).dp)
        constrainAs.centerHorizontallyTo(userIcon)
    }
}
