/*
 * Records a failed rider-points fetch, and unlike the coupon load error path it leaves isLoader
 * unchanged.
 */
package com.solvoza.user.feature.booking.viewModel

import io.reactivex.rxjava3.functions.Consumer

class RiderPointsErrorConsumer constructor(
    private val viewModel: CouponScreenViewModel
):Consumer<Throwable>{
    override fun accept(it: Throwable) {
        viewModel.errorCollector.catchError("get points error", it)
    }
}
