/*
 * Places an element 16dp in from the parent's start and 20dp below cvvTextField's bottom; with no
 * end anchor or width set, it keeps its measured width.
 */
package com.solvoza.user.feature.profile.screens.paymentMethod

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class CvvTextFieldConstraints(private val cvvTextField: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
  override fun invoke(constrainAs: ConstrainScope) {
    constrainAs.start.linkTo(constrainAs.parent.start, margin = 16.dp)
    constrainAs.top.linkTo(cvvTextField.bottom, margin = 20.dp)
  }
}
