/*
 * Exposes the view model's support action as a no-argument click handler that forwards each call.
 */
package com.solvoza.user.feature.booking.screens

import com.solvoza.user.feature.booking.viewModel.ConfirmRideScreenViewModel

internal class SupportClick(
    private val confirmViewModel: ConfirmRideScreenViewModel,
) : Function0<Unit> {
    override fun invoke() {
        confirmViewModel.onClickSupport()
    }
}
