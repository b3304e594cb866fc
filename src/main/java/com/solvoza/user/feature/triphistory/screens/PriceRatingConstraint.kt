/*
 * Pins a composable 16dp in from the parent's end and centres it vertically on the rating
 * reference, so their vertical midpoints match even when the two heights differ.
 */
package com.solvoza.user.feature.triphistory.screens

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class PriceRatingConstraint(
    private val rating: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {

    override fun invoke(ref: ConstrainScope) {
        with(ref){
            end.linkTo(parent.end, margin = 16.dp)
            centerVerticallyTo(rating)
        }
    }
}
