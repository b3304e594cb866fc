/*
 * Constraint block placing an element between backIcon's end and the parent's end, vertically
 * centered on backIcon.
 */
package com.solvoza.user.feature.profile.screens.paymentMethod

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class BackIconConstraint(
    private val backIcon: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    /**
     * With both horizontal edges linked and no width set, the element is centered in the gap
     * between backIcon and the parent end.
     */
    override fun invoke(constrainAs: ConstrainScope) {

        // start   ------------

        constrainAs.start
            .linkTo(
                anchor = backIcon.end
            )

        // end   ------------

        constrainAs.end
            .linkTo(
                anchor = constrainAs.parent.end
            )

        // center vertical   ------------

        constrainAs.centerVerticallyTo(
            other = backIcon
        )



    }
}
