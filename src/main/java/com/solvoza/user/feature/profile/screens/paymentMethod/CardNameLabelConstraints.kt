/*
 * Lays out an element 8dp below the referenced element, inset 16dp from both sides of the parent.
 */
package com.solvoza.user.feature.profile.screens.paymentMethod

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class CardNameLabelConstraints(private val cardNameLabel:ConstrainedLayoutReference):(androidx.constraintlayout.compose.ConstrainScope)-> Unit{
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            start.linkTo(parent.start, 16.dp)
            top.linkTo(cardNameLabel.bottom, 8.dp)
            end.linkTo(parent.end, 16.dp)
            // fillToConstraints makes the width span the space between the two 16dp links, so on a
            // 360dp-wide parent the element is 328dp wide.
            width = Dimension.fillToConstraints
        }
    }
}
