/*
 * Constraint block for the main content area: it fills the parent's width less 16dp on each side,
 * and its height from 36dp below headTitle's bottom to 36dp above the parent's bottom.
 */
package com.solvoza.user.feature.profile.screens.paymentMethod

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ContentConstraint(
    private val headTitle: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {

        // start   ------------

        constrainAs.start.linkTo(
            anchor = constrainAs.parent.start,
            margin = 16.dp
        )

        // end   ------------

        constrainAs.end.linkTo(
            anchor = constrainAs.parent.end,
            margin = 16.dp
        )

        // top and bottom   ------------

        constrainAs.top.linkTo(
            anchor = headTitle.bottom,
            margin = 36.dp
        )

        // Both vertical edges must be linked for the fillToConstraints height to have a span to
        // fill.
        constrainAs.bottom.linkTo(
            anchor = constrainAs.parent.bottom,
            margin = 36.dp
        )

        // width and height   ------------

        constrainAs.width = Dimension.fillToConstraints
        // Example: a 360dp wide parent gives 328dp of width.
        constrainAs.height = Dimension.fillToConstraints
    }
}
