package com.solvoza.user.feature.booking.screens

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class TitleConstraints(
    private val titleRef: ConstrainedLayoutReference,
    private val icon: ConstrainedLayoutReference
) : (androidx.constraintlayout.compose.ConstrainScope) -> Unit {
    override fun invoke(scope: androidx.constraintlayout.compose.ConstrainScope) {
        // Sits directly below titleRef with no gap, sharing the icon's 12dp start inset.
        scope.top.linkTo(titleRef.bottom)
        scope.start.linkTo(icon.end, margin = 12.dp)
        scope.end.linkTo(scope.parent.end, margin = 12.dp)
        // fillToConstraints lets the width span the space between the icon and the 12dp parent-end
        // margin instead of wrapping content.
        scope.width =
            Dimension.fillToConstraints
    }
}
