package com.solvoza.user.feature.booking.screens

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility
import com.solvoza.user.feature.booking.viewModel.CouponScreenViewModel

// Constraints for the coupon list inside its background area
internal class CouponContentConstraints(
    private val lazyBack: ConstrainedLayoutReference,
    private val viewModel: CouponScreenViewModel
) : Function1<ConstrainScope, Unit> {

    /**
     * Insets the list from lazyBack: 16.dp on start, end and bottom and 13.dp on top.
     */
    override operator fun invoke(scope: ConstrainScope) {
        // Link: start to lazyBack.start + 16.dp
        scope.start.linkTo(
            lazyBack.start,
            margin = 16.dp
        )

        // Link: end to lazyBack.end + 16.dp
        scope.end.linkTo(
            lazyBack.end,
            margin = 16.dp
        )

        // Link: top to lazyBack.top + 13.dp
        scope.top.linkTo(
            lazyBack.top,
            margin = 13.dp
        )

        // Link: bottom to lazyBack.bottom + 16.dp
        scope.bottom.linkTo(
            lazyBack.bottom,
            margin = 16.dp
        )

        // Set dimensions to match constraints
        scope.width = Dimension.fillToConstraints
        scope.height = Dimension.fillToConstraints

        // Observe isLoader state: when true, hide content (Gone), when false show it (Visible)
        scope.visibility = if (viewModel.isLoader.value) {
            // Visibility is the exact inverse of the loader's, so the list and the loader are
            // never both shown for the same isLoader value.
            Visibility.Gone    // Hide content when loading
        } else {
            Visibility.Visible // Show content when not loading
        }
    }
}
