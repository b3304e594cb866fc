/*
 * Matches the arrow handler: hides the keyboard when a controller exists, then reports a month
 * click.
 */
package com.solvoza.user.feature.profile.screens.paymentMethod

import androidx.compose.ui.platform.SoftwareKeyboardController
import com.solvoza.user.feature.profile.viewModels.PaymentViewModel

private fun OnMonthClick(viewModel: PaymentViewModel, keyboardController : SoftwareKeyboardController?){
    keyboardController?.hide()
    viewModel.onClickMonth()

}
