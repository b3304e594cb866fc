/*
 * Places an element directly under titleRef, starting 12dp after icon's end and stopping 12dp
 * before the parent's end.
 */
package com.solvoza.user.dev.screens

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class SelectionLocationDialogTitleConstraint(private val titleRef:ConstrainedLayoutReference, private val icon:ConstrainedLayoutReference) :   (ConstrainScope) -> Unit {
    override fun invoke(titleLayout: ConstrainScope) {
        with(titleLayout) {
            // There is no margin here, so the element sits flush under titleRef.
            top.linkTo(titleRef.bottom)
            start.linkTo(icon.end, margin = 12.dp)
            end.linkTo(parent.end, margin = 12.dp)
            // fillToConstraints makes the width span the gap between the two horizontal links.
            width = Dimension.fillToConstraints
        }
    }
}
