/*
 * Passes each TextFieldValue from the card number field, including its selection, straight to the
 * view model's onChangeNumber.
 */
package com.solvoza.user.feature.profile.screens.paymentMethod

import androidx.compose.ui.text.input.TextFieldValue
import com.solvoza.user.feature.profile.viewModels.PaymentViewModel

internal class CardNumberChangeHandler(private val viewModel:PaymentViewModel):(TextFieldValue) -> Unit{
    override fun invoke(it: TextFieldValue) {
        viewModel.onChangeNumber(it)
    }
}
