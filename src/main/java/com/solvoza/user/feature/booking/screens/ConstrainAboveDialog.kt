/*
 * Supplies a ConstraintLayout block that stretches an element across the parent's width, from the
 * parent's top down to the top of the given bottom dialog.
 */
package com.solvoza.user.feature.booking.screens

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ConstrainAboveDialog(private val bottomDialog: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
         with(constrainAs) {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            top.linkTo(parent.top)
            bottom.linkTo(bottomDialog.top)
            // Without fillToConstraints the element would keep its wrap-content size and sit
            // centred between the links instead of filling them.
            height = Dimension.fillToConstraints
            width = Dimension.fillToConstraints
        }
     }
 }
