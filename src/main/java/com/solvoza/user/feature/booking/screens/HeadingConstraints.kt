/*
 * Constrains a composable to the parent's start edge, 10 dp below the element referenced by
 * heading.
 */
package com.solvoza.user.feature.booking.screens

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class HeadingConstraints(
    private val heading: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            start.linkTo(parent.start)
            // No end or width constraint is set, so the element keeps its own measured width.
            top.linkTo(heading.bottom, margin = 10.dp)
        }
    }
}
