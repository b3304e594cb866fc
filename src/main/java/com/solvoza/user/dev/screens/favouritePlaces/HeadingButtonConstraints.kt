/*
 * Constrains an element to fit between two references: 12 dp below heading2 and 16 dp above
 * button, aligned to the parent's start.
 */
package com.solvoza.user.dev.screens.favouritePlaces

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class HeadingButtonConstraints(
    private val heading2: ConstrainedLayoutReference,
    private val button: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(heading2.bottom, margin = 12.dp)
            start.linkTo(parent.start)
            // Because both top and bottom are linked, an element shorter than the gap is centred
            // vertically within it.
            bottom.linkTo(button.top, margin = 16.dp)
        }
    }
}
