/*
 * Places a composable 12 dp past the end edge of the referenced icon, top-aligned with it.
 */
package com.solvoza.user.feature.booking.screens

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class IconConstraints(
    private val icon: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            // Only the tops are linked, so a taller element extends downward from the icon's top.
            top.linkTo(icon.top)
            start.linkTo(icon.end, margin = 12.dp)
        }
    }
}
