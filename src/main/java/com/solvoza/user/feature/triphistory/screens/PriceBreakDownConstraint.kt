/*
 * Stretches a composable across the parent's full width and pins it to the top; fillToConstraints
 * sizes it to the start-to-end span instead of its content.
 */
package com.solvoza.user.feature.triphistory.screens

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal object PriceBreakDownConstraint : (ConstrainScope) -> Unit {

    override fun invoke(ref: ConstrainScope) {
        with(ref){
            start.linkTo(parent.start)
            top.linkTo(parent.top)
            end.linkTo(parent.end)
            width = Dimension.fillToConstraints
        }
    }
}
