/*
 * Supplies a constraint block that pins an element 16dp in from the parent's end and 16dp above
 * the given bottom dialog's top. The element's size is left at its default.
 */
package com.solvoza.user.feature.booking.screens

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstrainAboveDialogWithMargin(private val bottomDialog: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
         with(constrainAs) {
            end.linkTo(parent.end, margin = 16.dp)
            bottom.linkTo(bottomDialog.top, margin = 16.dp)
        }
     }
 }
