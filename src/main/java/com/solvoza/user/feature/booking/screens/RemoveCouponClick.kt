/*
 * Click action that mirrors ApplyCouponClick: it turns the loader on, requests rider points from
 * the view model, then clears the promo selection flag.
 */
package com.solvoza.user.feature.booking.screens

import androidx.compose.runtime.MutableState

import com.solvoza.user.feature.booking.viewModel.CouponScreenViewModel

internal class RemoveCouponClick(
    private val viewModel: CouponScreenViewModel,
    private val isSelectedPromo: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        viewModel.isLoader.value = true
        viewModel.getRiderPoints()
        isSelectedPromo.value = false
    }
}
