/*
 * Used as a constrainAs block: places an element 12dp after the divider and 6dp below desc, and
 * shows it only when there is tooltip text.
 */
package com.solvoza.user.feature.booking.screens

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Visibility

class CouponCardInfoIconConstraints(
    val divider: ConstrainedLayoutReference,
    val desc: ConstrainedLayoutReference,
    val toolTipText: String?
) : (ConstrainScope) -> Unit {
    override operator fun invoke(constrainAs: ConstrainScope) {

        constrainAs.apply {
            start.linkTo(divider.end, margin = 12.dp)
            top.linkTo(desc.bottom, margin = 6.dp)
            // A null string and an empty string both count as no tooltip.
            // CouponCardTooltipTextConstraints uses the same test, so the two elements appear or
            // disappear together.
            visibility = if(toolTipText.isNullOrEmpty()) Visibility.Gone else Visibility.Visible
        }
    }

}
