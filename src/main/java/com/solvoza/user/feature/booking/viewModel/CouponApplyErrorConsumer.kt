/*
 * Handles a failed coupon validation by recording the error, ending the loading state and showing
 * a short toast.
 */
package com.solvoza.user.feature.booking.viewModel

import android.content.Context
import android.widget.Toast
import io.reactivex.rxjava3.functions.Consumer

class CouponApplyErrorConsumer constructor(
    private val viewModel: BookingViewModel,
    private val context: Context
): Consumer<Throwable>{
    override fun accept(it: Throwable) {
        viewModel.errorCollector.catchError("coupon apply error", it)
        viewModel.isLoading.value = false
        // The toast text is fixed, so it appears for any failure, not only a rejected code.
        Toast.makeText(context, "Invalid Coupon Code", Toast.LENGTH_SHORT).show()
    }
}
