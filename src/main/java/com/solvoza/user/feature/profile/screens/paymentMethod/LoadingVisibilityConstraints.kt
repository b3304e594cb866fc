/*
 * Centers an element in its parent on both axes and shows it only while the view model's
 * isSomethingLoading value is true.
 */
package com.solvoza.user.feature.profile.screens.paymentMethod

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Visibility
import com.solvoza.user.feature.profile.viewModels.PaymentViewModel

internal class LoadingVisibilityConstraints(private val viewModel:PaymentViewModel):(androidx.constraintlayout.compose.ConstrainScope)-> Unit{
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            // The comparison with true means any other value, null included, gives Gone, which
            // removes the element from layout rather than only hiding it.
            visibility = if (viewModel.isSomethingLoading.value==true) {
                Visibility.Visible
            } else {
                Visibility.Gone
            }

        }
    }
}
