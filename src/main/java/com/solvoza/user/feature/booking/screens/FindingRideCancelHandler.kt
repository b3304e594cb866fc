/*
 * Fires the cancel callback when the view model flags a cancelled ride, then clears the flag so it
 * fires once.
 */
package com.solvoza.user.feature.booking.screens

import com.solvoza.user.feature.booking.viewModel.BookingViewModel

private fun handleRideCancel(
    viewModel: BookingViewModel,
    onClickCancel: () -> Unit
) {
    // Comparing with true also treats a null value as not cancelled.
    if (viewModel.rideCancelled.value == true) {
        onClickCancel()
        viewModel.rideCancelled.value = false
    }
}
