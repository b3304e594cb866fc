/*
 * Hides the soft keyboard if a controller exists, then calls the view model's month click handler.
 */
package com.solvoza.user.feature.profile.screens.paymentMethod

import androidx.compose.ui.platform.SoftwareKeyboardController
import com.solvoza.user.feature.profile.viewModels.PaymentViewModel

private fun OnArrowClick(viewModel: PaymentViewModel, keyboardController : SoftwareKeyboardController?){
    keyboardController?.hide()
    viewModel.onClickMonth()

}
