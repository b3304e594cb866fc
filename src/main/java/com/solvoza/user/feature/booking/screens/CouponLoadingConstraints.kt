package com.solvoza.user.feature.booking.screens

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility
import com.solvoza.user.feature.booking.viewModel.CouponScreenViewModel

// Constraints for the loader that covers the coupon list area
internal class CouponLoadingConstraints(
    private val lazyBack: ConstrainedLayoutReference,
    private val viewModel: CouponScreenViewModel
) : Function1<ConstrainScope, Unit> {

    /**
     * Covers exactly the lazyBack bounds with no margins, so the loader overlays the whole list
     * background.
     */
    override operator fun invoke(scope: ConstrainScope) {
        // Link: start to lazyBack.start
        scope.start.linkTo(lazyBack.start)

        // Link: end to lazyBack.end
        scope.end.linkTo(lazyBack.end)

        // Link: top to lazyBack.top
        scope.top.linkTo(lazyBack.top)

        // Link: bottom to lazyBack.bottom
        scope.bottom.linkTo(lazyBack.bottom)

        // Set dimensions to match constraints
        scope.width = Dimension.fillToConstraints
        scope.height = Dimension.fillToConstraints

        // Observe isLoader state: when true, loader is visible (Visible), when false it's hidden (Gone)
        scope.visibility = if (viewModel.isLoader.value) {
            Visibility.Visible  // Show loader when true
        } else {
            // Gone rather than Invisible, so the hidden loader takes no space in the layout; this
            // reads isLoader.value each time the constraints are evaluated.
            Visibility.Gone     // Hide loader when false
        }
    }
}
