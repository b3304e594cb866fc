package com.solvoza.user.feature.booking.components

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Constraint callback for content stacked between fareInfo and weatherCard.
 * Anchors top to fareInfo.bottom margin 22.dp,
 * bottom to weatherCard.top margin 22.dp.
 */
internal class FareAndWeatherConstraint(
    private val fareInfo: ConstrainedLayoutReference,
    private val weatherCard: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    /**
     * There are no start or end links, so the horizontal position is left to ConstraintLayout's
     * default.
     */
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(fareInfo.bottom, margin = 22.dp)
        // With both top and bottom linked, the content is centred in the gap between fareInfo and
        // weatherCard, 22.dp from each.
        constrainAs.bottom.linkTo(weatherCard.top, margin = 22.dp)
    }
}
