/*
 * Lays out the element to the right of promoCodeText, 12 dp after its end and 16 dp before the
 * parent's end, centred vertically on that text.
 */
package com.solvoza.user.feature.booking.screens

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class PromoCodeConstraints(
    private val promoCodeText: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            end.linkTo(parent.end, margin = 16.dp)
            centerVerticallyTo(promoCodeText)
            start.linkTo(promoCodeText.end, margin = 12.dp)
            // The width is whatever space remains between those two horizontal links.
            width = Dimension.fillToConstraints
        }
    }
}
