/*
 * Selects a wallet entry from the static file response by its icon and render name.
 */
package com.solvoza.user.feature.profile.screens.paymentMethod

import com.solvoza.user.core.model.response.StaticFileResponse
import com.solvoza.user.feature.profile.viewModels.PaymentViewModel

class WalletClick(
    private val viewModel: PaymentViewModel,
    private val payment: StaticFileResponse.OtherPayment
) : () -> Unit {
    override fun invoke() {
        // Null icon or renderName fields are sent as empty strings.
        viewModel.onClickWallet(
            icon = payment.icon ?: "",
            paymentMethod = payment.renderName ?: ""
        )
    }
}
