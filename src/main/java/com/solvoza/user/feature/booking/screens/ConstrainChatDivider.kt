/*
 * Places the chat message area with a 16 dp inset from each side of the parent, 30 dp below the
 * divider and 20 dp above the suggestions.
 */
package com.solvoza.user.feature.booking.screens

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class ConstrainChatDivider(private val dividerTop: ConstrainedLayoutReference, private val suggestions: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start, margin = (16).dp)
        constrainAs.end.linkTo(constrainAs.parent.end, margin = (16).dp)
        constrainAs.top.linkTo(dividerTop.bottom, margin = (30).dp)
        constrainAs.bottom.linkTo(suggestions.top, margin = (20).dp)
        // fillToConstraints stretches both sizes between the linked edges. For example, in a 360
        // dp wide parent the area is 328 dp wide, and its height shrinks as the suggestions move
        // up.
        constrainAs.width = Dimension.fillToConstraints
        constrainAs.height = Dimension.fillToConstraints
    }
}
