/*
 * Makes an element cover its whole parent and shows it only while the view model's isYearClicked
 * value is true, so it works as a full-size overlay.
 */
package com.solvoza.user.feature.profile.screens.paymentMethod

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility
import com.solvoza.user.feature.profile.viewModels.PaymentViewModel

internal class YearVisibilityConstraints(private val viewModel:PaymentViewModel):(androidx.constraintlayout.compose.ConstrainScope)-> Unit{
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            // Linking all four edges to the parent and using fillToConstraints in both dimensions
            // gives the element exactly the parent's size.
            width = Dimension.fillToConstraints
            height = Dimension.fillToConstraints
            // Any value other than true, null included, gives Gone, which takes the element out of
            // layout.
            visibility = if (viewModel.isYearClicked.value==true) {
                Visibility.Visible
            } else {
                Visibility.Gone
            }
        }
    }
}
