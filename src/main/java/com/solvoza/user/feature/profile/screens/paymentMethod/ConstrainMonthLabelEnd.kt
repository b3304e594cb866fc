package com.solvoza.user.feature.profile.screens.paymentMethod

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Constraint - start after month field end, centered vertically on month label
 */
private fun ConstrainMonthLabelEnd(
    monthTextField: ConstrainedLayoutReference,
    monthLabel: ConstrainedLayoutReference
): ConstrainScope.() -> Unit = {
    start.linkTo(monthTextField.end, 16.dp)
    centerVerticallyTo(monthLabel)
}
