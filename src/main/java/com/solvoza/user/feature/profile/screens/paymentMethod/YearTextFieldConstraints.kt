/*
 * Starts an element 16dp after yearTextField's end and centres it vertically on monthLabel; it
 * sets no end or width, so it keeps its measured size.
 */
package com.solvoza.user.feature.profile.screens.paymentMethod

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class YearTextFieldConstraints(private val yearTextField: ConstrainedLayoutReference,
                               private val monthLabel: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
  override fun invoke(constrainAs: ConstrainScope) {
    constrainAs.start.linkTo(yearTextField.end, margin = 16.dp)
    constrainAs.centerVerticallyTo(monthLabel)
  }
}
