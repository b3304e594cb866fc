/*
 * A private copy of CreateRideMatrixMessage that forwards each message string to
 * updateCreateRideMatrixMessage in the same way.
 */
package com.solvoza.user.feature.booking.screens

import com.solvoza.user.feature.booking.viewModel.BookingViewModel

private class CreateRideMatrixMessageAlt(
    private val viewModel: BookingViewModel
) : (String) -> Unit {
    override fun invoke(message: String) {
        viewModel.updateCreateRideMatrixMessage(message)
    }
}
