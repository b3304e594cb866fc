/*
 * Places an element 16dp from the parent's start and 30dp below the referenced element; with no
 * end link or width set, it keeps its default size.
 */
package com.solvoza.user.feature.profile.screens.paymentMethod

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class NewCardLabelConstraints(private val newCardLabel:ConstrainedLayoutReference):(androidx.constraintlayout.compose.ConstrainScope)-> Unit{
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            start.linkTo(parent.start, 16.dp)
            top.linkTo(newCardLabel.bottom, 30.dp)
        }
    }
}
