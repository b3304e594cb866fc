package com.solvoza.user.feature.profile.screens.paymentMethod

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Month text field constraint - between label and year, fill width
 */
private fun ConstrainMonthBetweenLabelAndYear(
    monthLabel: ConstrainedLayoutReference,
    yearTextField: ConstrainedLayoutReference
): ConstrainScope.() -> Unit = {
    start.linkTo(parent.start, 16.dp)
    top.linkTo(monthLabel.bottom, 12.dp)
    end.linkTo(yearTextField.start, 16.dp)
    width = Dimension.fillToConstraints
}
