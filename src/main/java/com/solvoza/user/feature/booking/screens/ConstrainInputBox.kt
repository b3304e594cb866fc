/*
 * Places a composable 16 dp above the given input box, spanning the parent width with a 16 dp
 * margin on each side.
 */
package com.solvoza.user.feature.booking.screens

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class ConstrainInputBox(private val inputBox: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start, margin = (16).dp)
        constrainAs.end.linkTo(constrainAs.parent.end, margin = (16).dp)
        constrainAs.bottom.linkTo(inputBox.top, margin = (16).dp)
        // Only the width fills the constraints. Without a top link or a height setting, the height
        // stays at the content's own size.
        constrainAs.width = Dimension.fillToConstraints
    }
}
