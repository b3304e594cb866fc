/*
 * Click callback that only delegates to the view model's onClickMonth and holds no state of its
 * own.
 */
package com.solvoza.user.feature.profile.screens.paymentMethod

import com.solvoza.user.feature.profile.viewModels.PaymentViewModel

internal class MonthClickAction(private val viewModel:PaymentViewModel):() ->Unit{
    override fun invoke() {
        viewModel.onClickMonth()
    }
}
