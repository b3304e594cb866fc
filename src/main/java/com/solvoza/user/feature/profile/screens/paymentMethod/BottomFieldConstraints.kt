/*
 * Pins an element 30dp above its parent's bottom, inset 16dp on each side.
 */
package com.solvoza.user.feature.profile.screens.paymentMethod

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

object BottomFieldConstraints : (ConstrainScope) -> Unit {
  override fun invoke(constrainAs: ConstrainScope) {
    constrainAs.start.linkTo(constrainAs.parent.start, margin = 16.dp)
    constrainAs.end.linkTo(constrainAs.parent.end, margin = 16.dp)
    constrainAs.bottom.linkTo(constrainAs.parent.bottom, margin = 30.dp)
    // Width fills the space between the anchors: a 360dp parent gives 360 − 16 − 16 = 328dp.
    constrainAs.width = Dimension.fillToConstraints
  }
}
