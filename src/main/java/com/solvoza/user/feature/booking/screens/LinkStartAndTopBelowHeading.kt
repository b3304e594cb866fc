/*
 * Used as a ConstraintLayout constrain block: it pins a composable's start to the parent's start
 * and its top 10 dp below the given heading's bottom.
 */
package com.solvoza.user.feature.booking.screens

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class LinkStartAndTopBelowHeading(private val heading: ConstrainedLayoutReference) :
    Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.start.linkTo(
            constrainScope.parent.start
        )
        constrainScope.top.linkTo(
            heading.bottom, margin = 10.dp)
    }
}
