/*
 * Click callback that passes the current coupon text to onClickApply and ignores the click when
 * that text is null or empty.
 */
package com.solvoza.user.feature.booking.screens

class CouponScreenApplyClickHandler(
        val couponText: String?,
        val onClickApply: (String) -> Unit
) : () -> Unit {
    override operator fun invoke() {
        apply {
            // Only apply a non-empty coupon code
            if(couponText.isNullOrEmpty())
                return@apply
            onClickApply(couponText)
        }
    }
}
