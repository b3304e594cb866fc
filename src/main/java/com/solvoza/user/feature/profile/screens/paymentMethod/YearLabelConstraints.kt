/*
 * Starts an element right at yearTextField's end with no margin, 12dp below yearLabel, and
 * stretches it to 16dp short of the parent's end.
 */
package com.solvoza.user.feature.profile.screens.paymentMethod

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class YearLabelConstraints(private val yearTextField: ConstrainedLayoutReference,
                           private val yearLabel: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
  override fun invoke(constrainAs: ConstrainScope) {
    constrainAs.start.linkTo(yearTextField.end)
    constrainAs.top.linkTo(yearLabel.bottom, margin = 12.dp)
    constrainAs.end.linkTo(constrainAs.parent.end, margin = 16.dp)
    // Fills the gap: yearTextField ending at 200dp in a 360dp parent gives 360 − 16 − 200 = 144dp.
    constrainAs.width = Dimension.fillToConstraints
  }
}
