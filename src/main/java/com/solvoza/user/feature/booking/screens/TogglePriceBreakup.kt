/*
 * Each call flips the view model's showPriceBreakup flag between true and false, so it works as a
 * () -> Unit callback.
 */
package com.solvoza.user.feature.booking.screens

import com.solvoza.user.feature.booking.viewModel.RideCompletedViewModel

internal class TogglePriceBreakup(
    private val viewModel: RideCompletedViewModel
) : Function0<Unit> {

    override fun invoke() {
        viewModel.showPriceBreakup.value =
            !viewModel.showPriceBreakup.value
    }
}
