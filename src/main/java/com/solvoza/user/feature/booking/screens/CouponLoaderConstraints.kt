/*
 * Sizes the element to fill the lazyBack area, inset 16 dp on start, end and bottom and 13 dp on
 * top, and shows it only while the view model's isLoader flag is false.
 */
package com.solvoza.user.feature.booking.screens

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility

import com.solvoza.user.feature.booking.viewModel.CouponScreenViewModel

internal class CouponLoaderConstraints(
        private val lazyBack: ConstrainedLayoutReference,
        private val viewModel: CouponScreenViewModel
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            start.linkTo(lazyBack.start, margin = 16.dp)
            end.linkTo(lazyBack.end, margin = 16.dp)
            top.linkTo(lazyBack.top, margin = 13.dp)
            bottom.linkTo(lazyBack.bottom, margin = 16.dp)
            width = Dimension.fillToConstraints
            height = Dimension.fillToConstraints
            // The test is inverted: when isLoader is true this element is Gone, and
            // ApplyCouponClick and RemoveCouponClick set that value before their view-model calls.
            visibility =
                    if (viewModel.isLoader.value) Visibility.Gone
                    else Visibility.Visible
        }
    }
}
