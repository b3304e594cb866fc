/*
 * Hides the soft keyboard when a controller exists, then reports a year click to the view model.
 */
package com.solvoza.user.feature.profile.screens.paymentMethod

import androidx.compose.ui.platform.SoftwareKeyboardController
import com.solvoza.user.feature.profile.viewModels.PaymentViewModel

private fun OnYearClick(viewModel: PaymentViewModel, keyboardController : SoftwareKeyboardController?){
    keyboardController?.hide()
    viewModel.onClickYear()

}
