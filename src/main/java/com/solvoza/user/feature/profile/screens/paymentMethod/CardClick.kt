/*
 * Click action that reports one saved card to the view model, copying its fields from CardDetails.
 */
package com.solvoza.user.feature.profile.screens.paymentMethod

import com.solvoza.user.feature.profile.viewModels.CardDetails
import com.solvoza.user.feature.profile.viewModels.PaymentViewModel

class CardClick(
    private val viewModel: PaymentViewModel,
    private val details: CardDetails,
    private val icon: String?
) : () -> Unit {
    override fun invoke() {
        // The method label is always the literal "Card", and a null icon is sent as an empty
        // string.
        viewModel.onClickCard(
            cardNumber = details.cardNumber,
            source = details.sourceId,
            brand = details.brand,
            last = details.last4,
            paymentMethod = "Card",
            icon = icon ?: ""
        )
    }
}
