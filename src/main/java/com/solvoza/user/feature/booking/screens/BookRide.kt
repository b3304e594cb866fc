/*
 * Turns a ten-argument ride-selection callback into two steps: it forwards every argument to the
 * view model unchanged, and then it opens the booking screen.
 */
package com.solvoza.user.feature.booking.screens

import com.solvoza.user.feature.booking.viewModel.BookingViewModel

private class BookRide(
    private val viewModel: BookingViewModel,
    private val navigateToBookingScreen: () -> Unit
) : (String, Int, Int, String, Boolean, String, String, String?, String, String) -> Unit {
    /**
     * Passes the selected ride to the view model, then opens the booking screen.
     */
    override fun invoke(
        price: String,
        firstValue: Int,
        secondValue: Int,
        car: String,
        flag: Boolean,
        code: String,
        desc: String,
        extra: String?,
        taxiRange: String,
        taxiRevised: String
    ) {
        viewModel.onClickRide(
            price,
            firstValue,
            secondValue,
            car,
            flag,
            code,
            desc,
            extra,
            taxiRange,
            taxiRevised
        )
        // This runs only after onClickRide returns, so navigation always comes after the ride is
        // handed to the view model.
        navigateToBookingScreen()
    }
}
