/*
 * On a failed points redemption, records the error and ends the loading state, and this consumer
 * shows no message.
 */
package com.solvoza.user.feature.booking.viewModel

import io.reactivex.rxjava3.functions.Consumer

class RedeemPointsErrorConsumer constructor(
    private val viewModel: BookingViewModel
): Consumer<Throwable> {
    override fun accept(it: Throwable) {
        viewModel.errorCollector.catchError("redeem points error", it)
        viewModel.isLoading.value = false
    }
}
