/*
 * Constraint block that stretches an element across the full parent width and from headTitle's
 * bottom down to the parent's bottom, with no margins.
 */
package com.solvoza.user.feature.profile.screens.paymentMethod

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class TitleConstraint(
    private val headTitle: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {

        // start   ------------

        constrainAs.start
            .linkTo(
                anchor = constrainAs.parent.start
            )

        // end   ------------

        constrainAs.end
            .linkTo(
                anchor = constrainAs.parent.end
            )

        // top and bottom   ------------

        constrainAs.top
            .linkTo(
                anchor = headTitle.bottom
            )

        // Together with the top link, this bounds the span that the fillToConstraints height
        // fills.
        constrainAs.bottom
            .linkTo(
                anchor = constrainAs.parent.bottom
            )

        // width and height   ------------

        constrainAs.width = Dimension.fillToConstraints
        // Example: if headTitle ends 80dp into a 640dp parent, the element gets 560dp of height.
        constrainAs.height = Dimension.fillToConstraints
    }
}
