package com.solvoza.user.feature.booking.viewModel

import io.reactivex.rxjava3.functions.Consumer

class CouponLoadErrorConsumer constructor(
    private val viewModel: CouponScreenViewModel
):Consumer<Throwable>{
    override fun accept(it: Throwable) {
        // On failure the error is recorded and the loader gives way, as on success.
        viewModel.errorCollector.catchError("get coupon error", it)
        viewModel.isLoader.value = false
    }
}
