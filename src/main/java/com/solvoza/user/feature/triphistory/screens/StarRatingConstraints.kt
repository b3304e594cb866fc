/*
 * Places a composable on the start side of the referenced starRating element, with a 12dp gap and
 * vertical centers aligned.
 */
package com.solvoza.user.feature.triphistory.screens

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class StarRatingConstraints(private val starRating: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constraint: ConstrainScope) {
        constraint.end.linkTo(starRating.start, margin = 12.dp)
        constraint.centerVerticallyTo(starRating)
    }
}
