/*
 * Packs two steps into one click callback: hide the soft keyboard when a controller exists, then
 * notify the view model of the year click.
 */
package com.solvoza.user.feature.profile.screens.paymentMethod

import androidx.compose.ui.platform.SoftwareKeyboardController
import com.solvoza.user.feature.profile.viewModels.PaymentViewModel

class HideKeyboardAndPickYearAction(private val keyboardController: SoftwareKeyboardController?,
                                    private val viewModel: PaymentViewModel) : () -> Unit {
  override fun invoke() {
    keyboardController?.hide()
    viewModel.onClickYear()
  }
}
