/*
 * Pins the support screen title near the parent's top-start corner, 16dp in from the start and
 * 36dp down from the top.
 */
package com.solvoza.user.feature.booking.screens

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

class SupportScreenTitleConstraints: (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            start.linkTo(parent.start, margin = 16.dp)
            top.linkTo(parent.top, margin = 36.dp)
        }
    }
}
