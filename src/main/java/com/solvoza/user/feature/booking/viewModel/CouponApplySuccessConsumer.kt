/*
 * Applies a validated coupon to the booking view model: it shows the code and the savings, sets a
 * revised price and marks the coupon, not points, as the active discount.
 */
package com.solvoza.user.feature.booking.viewModel

import com.solvoza.user.core.model.request.ValidateCouponResponse
import io.reactivex.rxjava3.functions.Consumer

class CouponApplySuccessConsumer constructor(
    private val viewModel: BookingViewModel
): Consumer<ValidateCouponResponse>{
    override fun accept(it: ValidateCouponResponse) {
        viewModel.couponCode.value = it.data.couponCode ?: ""
        viewModel.couponDesc.value = "You have just saved ₱${it.data.discountAmount} with this coupon"
        // A taxi gets a revised price range, and any other car type gets strikedPrice; each falls
        // back to an empty string.
        if (viewModel.carType.value.equals("taxi", ignoreCase = true)) {
            viewModel.taxiRevisedrange.value = it.data.revisedTaxiPriceRange ?: ""
        } else {
            viewModel.strikedPrice.value = it.data.revisedRideFare ?: ""
        }
        // Points and coupon flags are set as opposites, so only one discount shows as applied.
        viewModel.isPointsApplied.value = false
        viewModel.isPointsValid.value = false
        viewModel.isCouponValid.value = true
        viewModel.isCouponApplied.value = true
        viewModel.isLoading.value = false
    }
}
