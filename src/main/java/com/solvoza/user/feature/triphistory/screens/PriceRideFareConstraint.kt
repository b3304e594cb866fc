/*
 * Places a composable at the parent's start, 12dp below the referenced ride fare element, so it
 * moves down with that element whenever the ride fare grows taller.
 */
package com.solvoza.user.feature.triphistory.screens

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class PriceRideFareConstraint(
    private val rideFareRef: ConstrainedLayoutReference
): (ConstrainScope) -> Unit {

    override fun invoke(ref: ConstrainScope) {
        with(ref){
            start.linkTo(parent.start)
            top.linkTo(rideFareRef.bottom, margin = 12.dp)
        }
    }
}
