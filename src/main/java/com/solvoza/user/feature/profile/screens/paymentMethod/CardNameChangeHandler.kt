/*
 * Forwards each text change from the card name field to the view model's onChangeName, unchanged.
 */
package com.solvoza.user.feature.profile.screens.paymentMethod

import com.solvoza.user.feature.profile.viewModels.PaymentViewModel

internal class CardNameChangeHandler(private val viewModel:PaymentViewModel):(String) -> Unit{
    override fun invoke(it: String) {
        viewModel.onChangeName(it)
    }
}
