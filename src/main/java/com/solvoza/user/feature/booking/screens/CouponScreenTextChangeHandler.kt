/*
 * Text-change callback that passes each new coupon string, unchanged, to onChangeCoupon.
 */
package com.solvoza.user.feature.booking.screens

class CouponScreenTextChangeHandler(
    val onChangeCoupon: (String) -> Unit
) : (String) -> Unit {
    override operator fun invoke(it: String) {
        onChangeCoupon(it)
    }
}
