/*
 * Anchors an element 16 dp in from the parent's start edge and 14 dp below the bottom of the
 * supplied error box reference.
 */
package com.solvoza.user.dev.screens

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ErrorIconConstraints(
    private val errorBox: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(linkRef: ConstrainScope) {
        linkRef.apply {
            start.linkTo(parent.start, margin = 16.dp)
            top.linkTo(errorBox.bottom, margin = 14.dp)
        }
    }
}
