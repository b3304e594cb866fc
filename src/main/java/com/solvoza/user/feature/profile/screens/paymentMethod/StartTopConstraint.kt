/*
 * Shared constraint block pinning an element to the parent's top-left, inset 16dp from the start.
 */
package com.solvoza.user.feature.profile.screens.paymentMethod

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

object StartTopConstraint : (ConstrainScope) -> Unit {

    /**
     * No end or bottom link is set, so the element keeps its own content size.
     */
    override fun invoke(constrainAs: ConstrainScope) {

        // start   ------------

        constrainAs.start
            .linkTo(
                anchor = constrainAs.parent.start,
                margin = 16.dp
            )

        // top   ------------

        constrainAs.top
            .linkTo(
                anchor = constrainAs.parent.top
            )
    }
}
