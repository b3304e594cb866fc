package com.solvoza.user.feature.booking.screens

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

// Constraints for the area placed below the coupon text field
internal class CouponFieldConstraints(private val textField: ConstrainedLayoutReference) :
    Function1<ConstrainScope, Unit> {

    override operator fun invoke(scope: ConstrainScope) {
        // Link: start to parent.start
        scope.start.linkTo(scope.parent.start)

        // Link: end to parent.end
        scope.end.linkTo(scope.parent.end)

        // Link: top to textField.bottom + 28.dp
        scope.top.linkTo(
            textField.bottom,
            margin = 28.dp
        )

        // Link: bottom to parent.bottom
        scope.bottom.linkTo(scope.parent.bottom)

        // Set dimensions to match constraints
        scope.width = Dimension.fillToConstraints
        // fillToConstraints here makes the area take all the space between 28.dp below the text
        // field and the parent bottom.
        scope.height = Dimension.fillToConstraints
    }
}
