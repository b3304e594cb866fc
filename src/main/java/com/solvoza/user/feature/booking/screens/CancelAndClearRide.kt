package com.solvoza.user.feature.booking.screens

import com.solvoza.user.feature.booking.viewModel.BookingViewModel

internal class CancelAndClearRide(
    private val onClickCancel: () -> Unit,
    private val rideId: Int,
    private val viewModel: BookingViewModel
) : () -> Unit {
    /**
     * Stores a known ride id in the view model before cancelling the matching flow.
     */
    override fun invoke() {
        // The callback runs before the view model is updated.
        onClickCancel()
        // Zero means no ride, so the view model keeps its previous id.
        if (rideId != 0) {
            viewModel.rideId.value = rideId
        }
        viewModel.rideCanceledMatchingFlow()
    }
}
