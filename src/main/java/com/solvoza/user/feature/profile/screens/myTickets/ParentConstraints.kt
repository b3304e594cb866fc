/*
 * Pins an element's start, end and top to its parent, leaving bottom unconstrained.
 */
package com.solvoza.user.feature.profile.screens.myTickets

import androidx.constraintlayout.compose.ConstrainScope

internal val ParentConstraints: ConstrainScope.() -> Unit = {
    start.linkTo(parent.start)
    end.linkTo(parent.end)
    top.linkTo(parent.top)
}
