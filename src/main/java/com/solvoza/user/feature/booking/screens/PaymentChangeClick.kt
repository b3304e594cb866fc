/*
 * A click callback that raises the view model's loading flag and then runs the caller-supplied
 * payment change action.
 */
package com.solvoza.user.feature.booking.screens

import com.solvoza.user.feature.booking.viewModel.BookingViewModel

internal class PaymentChangeClick(
    private val viewModel: BookingViewModel,
    private val onPaymentChangeClick: () -> Unit
) : () -> Unit {
    override fun invoke() {
        // The flag is set before the caller's action runs and is not cleared here.
        viewModel.isLoading.value = true
        onPaymentChangeClick()
    }
}
