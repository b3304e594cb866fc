/*
 * Forwards each incoming message string to the view model's create-ride matrix message updater;
 * RideMatrixFetch hands it to initSocket.
 */
package com.solvoza.user.feature.booking.screens

import com.solvoza.user.feature.booking.viewModel.BookingViewModel

internal class CreateRideMatrixMessage(
    private val viewModel: BookingViewModel
) : (String) -> Unit {
    override fun invoke(message: String) {
        viewModel.updateCreateRideMatrixMessage(message)
    }
}
