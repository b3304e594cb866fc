/*
 * Used as a constrainAs block: places text 6dp below desc, starting 4dp after the info icon and
 * stretching to 4dp from the parent's end. The text is hidden when there is no tooltip text.
 */
package com.solvoza.user.feature.booking.screens

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility

class CouponCardTooltipTextConstraints(
    val desc: ConstrainedLayoutReference,
    val infoIcon: ConstrainedLayoutReference,
    val toolTipText: String?
) : (ConstrainScope) -> Unit {
    override operator fun invoke(constrainAs: ConstrainScope) {

        constrainAs.apply {
            // This is the same anchor and the same 6dp margin that the info icon uses, so the icon
            // and the text share a top line.
            top.linkTo(desc.bottom, margin = 6.dp)
            start.linkTo(infoIcon.end, margin = 4.dp)
            end.linkTo(parent.end, margin = 4.dp)
            // The width is bounded by the icon on one side and the parent's end on the other.
            width = Dimension.fillToConstraints
            visibility = if(toolTipText.isNullOrEmpty()) Visibility.Gone else Visibility.Visible
        }
    }

}
