/*
 * Turns the cancel callback into a no-argument click handler.
 */
package com.solvoza.user.feature.booking.screens

import com.solvoza.user.feature.booking.viewModel.ConfirmRideScreenViewModel

internal class CancelRideClick(
    private val onCancelClick: (rideId: Int, username: String) -> Unit,
    private val confirmViewModel: ConfirmRideScreenViewModel,
) : Function0<Unit> {
    override fun invoke() {
        // The ride id and name are read from the view model at each click, not when the handler is
        // built.
        onCancelClick(confirmViewModel.rideId, confirmViewModel.name)
    }
}
