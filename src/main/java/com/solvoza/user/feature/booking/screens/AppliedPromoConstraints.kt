/*
 * Places the block shown for an applied promo directly under the promo code text, and makes it
 * visible only while the shared selection flag is true.
 */
package com.solvoza.user.feature.booking.screens

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility

internal class AppliedPromoConstraints(
        private val promoCodeText: ConstrainedLayoutReference,
        private val isSelectedPromo: MutableState<Boolean>
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            start.linkTo(parent.start)
            end.linkTo(promoCodeText.end)
            top.linkTo(promoCodeText.bottom, margin = 12.dp)
            // The width stretches from the parent's start to the code text's end instead of
            // wrapping its content.
            width = Dimension.fillToConstraints
            visibility =
                    if (isSelectedPromo.value) Visibility.Visible
                    else Visibility.Gone
        }
    }
}
