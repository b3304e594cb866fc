/*
 * Stretches an element between 16dp insets on both sides of the parent and places it 12dp below
 * the referenced element.
 */
package com.solvoza.user.feature.profile.screens.paymentMethod

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class CardNumberLabelConstraints(private val cardNumberLabel:ConstrainedLayoutReference):(androidx.constraintlayout.compose.ConstrainScope)-> Unit{
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            start.linkTo(parent.start, 16.dp)
            end.linkTo(parent.end, 16.dp)
            top.linkTo(cardNumberLabel.bottom, 12.dp)
            // Without fillToConstraints, the element would keep its own width and be centered
            // between the start and end links instead of filling them.
            width = Dimension.fillToConstraints
        }
    }
}
