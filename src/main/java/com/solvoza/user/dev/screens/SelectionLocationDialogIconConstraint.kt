/*
 * Places an element beside the given reference, with tops aligned and its start 12dp past the
 * reference's end; there is no end link or width rule, so the element keeps its own size.
 */
package com.solvoza.user.dev.screens

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class SelectionLocationDialogIconConstraint(private val icon:ConstrainedLayoutReference) :   (ConstrainScope) -> Unit {
    override fun invoke(iconLayout: ConstrainScope) {
        with(iconLayout) {
            top.linkTo(icon.top)
            start.linkTo(icon.end, margin = 12.dp)
        }
    }
}
