/*
 * Centres an element vertically on lockIcon, starting 6dp past its end and stretching to 16dp
 * before the parent's end.
 */
package com.solvoza.user.feature.profile.screens.paymentMethod

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class LockIconConstraints(private val lockIcon: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
  override fun invoke(constrainAs: ConstrainScope) {
    constrainAs.centerVerticallyTo(lockIcon)
    constrainAs.start.linkTo(lockIcon.end, margin = 6.dp)
    constrainAs.end.linkTo(constrainAs.parent.end, margin = 16.dp)
    // With lockIcon ending at 40dp in a 360dp parent, the width is 360 − 16 − 46 = 298dp.
    constrainAs.width = Dimension.fillToConstraints
  }
}
