package com.solvoza.user.feature.profile.screens.paymentMethod

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Year text field constraint - between month field and CVV field
 */
private fun ConstrainYearField(
    monthTextField: ConstrainedLayoutReference,
    yearLabel: ConstrainedLayoutReference,
    cvvTextField: ConstrainedLayoutReference
): ConstrainScope.() -> Unit = {
    start.linkTo(monthTextField.end)
    top.linkTo(yearLabel.bottom, 12.dp)
    end.linkTo(cvvTextField.start, 16.dp)
    width = Dimension.fillToConstraints
}
