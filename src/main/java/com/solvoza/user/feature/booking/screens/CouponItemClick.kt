package com.solvoza.user.feature.booking.screens

import com.solvoza.user.core.model.response.Coupon

// Toggles a coupon row between applied and removed
internal class CouponItemClick(
    private val appliedCode: String,
    private val coupon: Coupon,
    private val onClickApply: (String) -> Unit,
    private val onClickRemoveCoupon: () -> Unit
) : () -> Unit {

    override operator fun invoke() {
        // Despite the name, true means this coupon is not the applied one, so the click applies
        // it; a null code never equals appliedCode, so it always takes the apply path.
        val shouldRemove = appliedCode != coupon.code

        if (shouldRemove) {
            // If applied code is different from this coupon's code, apply this coupon
            val couponCode = coupon.code ?: ""
            // A null code is sent as an empty string.
            onClickApply(couponCode)
        } else {
            // If applied code matches this coupon's code, remove it
            onClickRemoveCoupon()
        }
    }
}
