/*
 * Re-sends the stored payment choice with currentIcon, picking the cash, card or wallet handler by
 * paymentMethod.
 */
package com.solvoza.user.feature.profile.screens.paymentMethod

import com.solvoza.user.feature.profile.viewModels.PaymentViewModel

class PaymentSelectClick(
    private val viewModel: PaymentViewModel,
    private val currentIcon: String
) : () -> Unit {

    override fun invoke() {
        // Case is ignored, so "CASH" takes this branch.
        if (viewModel.paymentMethod.value.equals("cash", ignoreCase = true)) {
            viewModel.onClickCash(currentIcon)
        } else if (viewModel.paymentMethod.value.equals("card", ignoreCase = true)) {
            viewModel.onClickCard(
                viewModel.currentCardNumber.value,
                viewModel.currentSourceId.value,
                viewModel.currentSourceBrand.value,
                viewModel.currentLast4.value,
                "Card",
                currentIcon
            )
        } else {
            // Any other value, even an empty one, counts as a wallet and is passed on as its
            // method name.
            viewModel.onClickWallet(currentIcon, viewModel.paymentMethod.value)
        }
    }
}
