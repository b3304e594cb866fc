/*
 * Click action that turns the loader flag on, asks the view model for the coupon, then marks the
 * promo as selected, in that order.
 */
package com.solvoza.user.feature.booking.screens

import androidx.compose.runtime.MutableState

import com.solvoza.user.feature.booking.viewModel.CouponScreenViewModel

internal class ApplyCouponClick(
        private val viewModel: CouponScreenViewModel,
        private val isSelectedPromo: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        viewModel.isLoader.value = true
        viewModel.getCoupon()
        isSelectedPromo.value = true
    }
}
