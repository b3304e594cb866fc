/*
 * Wraps the view model's chat action as a no-argument click handler that forwards every call.
 */
package com.solvoza.user.feature.booking.screens

import com.solvoza.user.feature.booking.viewModel.ConfirmRideScreenViewModel

internal class ChatClick(
    private val confirmViewModel: ConfirmRideScreenViewModel,
) : Function0<Unit> {
    override fun invoke() {
        confirmViewModel.onClickChat()
    }
}
