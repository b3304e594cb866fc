/*
 * Places a composable at the parent's start edge and 10 dp below the bottom of the given heading,
 * so it stacks under that heading.
 */
package com.solvoza.user.dev.screens.favouritePlaces

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class HeadingBelowConstraints(private val heading: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.top.linkTo(
            anchor = heading.bottom,
            margin = 10.dp,
        )
    }
}
