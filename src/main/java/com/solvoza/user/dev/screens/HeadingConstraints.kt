/*
 * Places an element 16 dp below the given heading reference, 16 dp in from both parent edges.
 */
package com.solvoza.user.dev.screens

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

private class HeadingConstraints(
    private val heading: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(linkRef: ConstrainScope) {
        linkRef.apply {
            start.linkTo(parent.start, margin = 16.dp)
            end.linkTo(parent.end, margin = 16.dp)
            top.linkTo(heading.bottom, margin = 16.dp)
            // fillToConstraints stretches the width between the start and end links; a wrapped
            // width would instead centre the element between them.
            width = Dimension.fillToConstraints
        }
    }
}
