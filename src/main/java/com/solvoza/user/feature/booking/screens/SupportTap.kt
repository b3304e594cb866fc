/*
 * Forwards each invocation to the view model's support action, so it can serve as a no-argument
 * tap handler.
 */
package com.solvoza.user.feature.booking.screens

import com.solvoza.user.feature.booking.viewModel.ConfirmRideScreenViewModel

internal class SupportTap(
    private val confirmViewModel: ConfirmRideScreenViewModel,
) : Function0<Unit> {
    override fun invoke() {
        confirmViewModel.onClickSupport()
    }
}
