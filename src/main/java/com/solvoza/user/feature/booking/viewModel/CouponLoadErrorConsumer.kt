package com.solvoza.user.feature.booking.viewModel

import io.reactivex.rxjava3.functions.Consumer

class CouponLoadErrorConsumer constructor(
    private val viewModel: CouponScreenViewModel
):Consumer<Throwable>{
    override fun accept(it: Throwable) {
        // On failure only the error is recorded; isLoader is left unchanged.
        viewModel.errorCollector.catchError("get coupon error", it)
    }
}
