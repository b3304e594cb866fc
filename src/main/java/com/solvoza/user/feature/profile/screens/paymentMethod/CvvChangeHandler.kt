/*
 * Forwards each CVV text change, unchanged, to the view model as a one-argument callback.
 */
package com.solvoza.user.feature.profile.screens.paymentMethod

import com.solvoza.user.feature.profile.viewModels.PaymentViewModel

class CvvChangeHandler(private val viewModel: PaymentViewModel) : (String) -> Unit {
  override fun invoke(it: String) {
    viewModel.onChangeCvv(it)
  }
}
