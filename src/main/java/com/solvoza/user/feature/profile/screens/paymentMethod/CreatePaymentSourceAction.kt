/*
 * Turns payment-source creation into a no-argument callback, passing the Context held since
 * construction on each call.
 */
package com.solvoza.user.feature.profile.screens.paymentMethod

import android.content.Context
import com.solvoza.user.feature.profile.viewModels.PaymentViewModel

class CreatePaymentSourceAction(private val viewModel: PaymentViewModel, private val context: Context) : () -> Unit {
  override fun invoke() {
    viewModel.createPaymentSource(context)
  }
}
