/*
 * Places the top bar across the full parent width, 30 dp below the parent top, with its bottom
 * tied to the bottom of the chat title.
 */
package com.solvoza.user.feature.booking.screens

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class ConstrainChatTop(private val chatTitle: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start, margin = (0).dp)
        constrainAs.end.linkTo(constrainAs.parent.end, margin = (0).dp)
        constrainAs.top.linkTo(constrainAs.parent.top, margin = (30).dp)
        // The negative margin lets the bar's bottom extend 20 dp below the title's bottom. When
        // the title is gone, the 0 dp goneMargin is used instead.
        constrainAs.bottom.linkTo(chatTitle.bottom, margin = (-20).dp, goneMargin = (0).dp)
        constrainAs.width = Dimension.fillToConstraints
        constrainAs.height = Dimension.fillToConstraints
    }
}
