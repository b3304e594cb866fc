/*
 * Selects cash, passing the cash icon taken from the static file response.
 */
package com.solvoza.user.feature.profile.screens.paymentMethod

import com.solvoza.user.feature.profile.viewModels.PaymentViewModel

class CashClick(private val viewModel: PaymentViewModel) : () -> Unit {
    override fun invoke() {
        // Uses the first data entry only; any null link in the chain gives an empty icon.
        val cashIcon = viewModel.staticFileResponse?.data?.firstOrNull()?.metadata?.cashIcon.orEmpty()
        viewModel.onClickCash(icon = cashIcon)
    }
}
