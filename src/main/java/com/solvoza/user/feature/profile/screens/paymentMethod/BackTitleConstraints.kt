/*
 * Positions an element just after the back icon's end, lets it stretch to the parent's end, and
 * centers it vertically on that same icon.
 */
package com.solvoza.user.feature.profile.screens.paymentMethod

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class BackTitleConstraints(private val backIcon:ConstrainedLayoutReference):(androidx.constraintlayout.compose.ConstrainScope)-> Unit{
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            start.linkTo(backIcon.end)
            end.linkTo(parent.end)
            centerVerticallyTo(backIcon)
        }
    }
}
