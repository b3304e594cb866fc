/*
 * Places an element between the back icon's end and the parent's end with 4dp margins, vertically
 * centred on the icon.
 */
package com.solvoza.user.feature.booking.screens

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class BackIconConstraints(private val backIcon: ConstrainedLayoutReference): (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            start.linkTo(backIcon.end, margin = 4.dp)
            // Width is left unset, so linking both sides centres the element in that span.
            end.linkTo(parent.end, margin = 4.dp)
            centerVerticallyTo(backIcon)
        }
    }

}
