/*
 * Constrains a composable to the parent's start edge and 10 dp below the bottom of the heading
 * reference passed in; its end is left unconstrained.
 */
package com.solvoza.user.dev.screens

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class BelowHeadingConstraints(
    private val heading: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {

    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.run {
            start.linkTo(parent.start)
            top.linkTo(heading.bottom, margin = 10.dp)
        }
    }
}
