/*
 * Places a composable 30dp below the referenced totalRef element and 16dp in from the parent's
 * start edge. With no end link, it keeps its own width.
 */
package com.solvoza.user.feature.triphistory.screens

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class TotalConstraints(private val totalRef: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constraint: ConstrainScope) {
        constraint.start.linkTo(constraint.parent.start, margin = 16.dp)
        constraint.top.linkTo(totalRef.bottom, margin = 30.dp)
    }
}
