/*
 * Wraps the view model's change-coupon handler as a no-argument function that can be passed where
 * a click callback is expected.
 */
package com.solvoza.user.feature.booking.screens

import com.solvoza.user.feature.booking.viewModel.BookingViewModel

internal class ChangeCouponClick(
    private val viewModel: BookingViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.onClickChangeCoupon()
    }
}
