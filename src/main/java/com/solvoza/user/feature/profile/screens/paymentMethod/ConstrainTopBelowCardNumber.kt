package com.solvoza.user.feature.profile.screens.paymentMethod

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Constraint - start to parent, top below card number field
 */
private fun ConstrainTopBelowCardNumber(cardNumberTextField: ConstrainedLayoutReference): ConstrainScope.() -> Unit = {
    start.linkTo(parent.start, 16.dp)
    top.linkTo(cardNumberTextField.bottom, 30.dp)
}
