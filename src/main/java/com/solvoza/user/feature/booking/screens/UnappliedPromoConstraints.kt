/*
 * Places the block shown when no promo is selected 12 dp under pointsText, spanning from its start
 * to the parent's end, and makes it visible only while the shared selection flag is false.
 */
package com.solvoza.user.feature.booking.screens

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility

internal class UnappliedPromoConstraints(
    private val pointsText: ConstrainedLayoutReference,
    private val isSelectedPromo: MutableState<Boolean>
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            end.linkTo(parent.end)
            start.linkTo(pointsText.start)
            top.linkTo(pointsText.bottom, margin = 12.dp)
            width = Dimension.fillToConstraints
            // This is the opposite test to AppliedPromoConstraints, so when both get the same
            // state object, exactly one of the two blocks is visible at a time.
            visibility =
                    if (isSelectedPromo.value) Visibility.Gone
                    else Visibility.Visible
        }
    }
}
