/*
 * Applies redeemed points as the booking's discount in the same way as the coupon path: a fixed
 * label takes the coupon code's place, the savings text and revised price are set, and the flags
 * mark points, not a coupon, as applied.
 */
package com.solvoza.user.feature.booking.viewModel

import com.solvoza.user.core.model.response.RedeemPointsResponse
import io.reactivex.rxjava3.functions.Consumer

class RedeemPointsSuccessConsumer constructor(
    private val viewModel: BookingViewModel
):Consumer<RedeemPointsResponse> {
    override fun accept(it: RedeemPointsResponse) {
        viewModel.couponCode.value = "SolvoZa Points"
        viewModel.couponDesc.value = "You have just saved ₱${it.data.discountAmount} with SolvoZa Points"
        if (viewModel.carType.value.equals("taxi", ignoreCase = true)) {
            viewModel.taxiRevisedrange.value = it.data.revisedTaxiPriceRange ?: ""
        } else {
            viewModel.strikedPrice.value = it.data.revisedRideFare ?: ""
        }
        viewModel.isLoading.value = false
        viewModel.isPointsValid.value = true
        viewModel.isPointsApplied.value = true
        viewModel.isCouponValid.value = false
        viewModel.isCouponApplied.value = false
        // Unlike the coupon success path, this also clears isCouponClicked.
        viewModel.isCouponClicked.value = false
    }
}
