package com.solvoza.user.feature.booking.screens

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Places the constrained item beside the icon: tops aligned, start 12dp after the icon's end.
 */
class IconConstraints(private val icon: ConstrainedLayoutReference) :
    (androidx.constraintlayout.compose.ConstrainScope) -> Unit {
    override fun invoke(scope: androidx.constraintlayout.compose.ConstrainScope) {
        scope.top.linkTo(icon.top)
        scope.start.linkTo(icon.end, margin = 12.dp)
    }
}
