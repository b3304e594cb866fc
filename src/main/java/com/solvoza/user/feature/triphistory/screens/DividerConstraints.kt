/*
 * Places a composable 12dp below the referenced divider and aligns it to the parent's start edge.
 * With no end link, it keeps its own width on the start side.
 */
package com.solvoza.user.feature.triphistory.screens

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class DividerConstraints(private val divider: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constraint: ConstrainScope) {
        constraint.start.linkTo(constraint.parent.start)
        constraint.top.linkTo(divider.bottom, margin = 12.dp)
    }
}
