/*
 * Reports a failed cancel-ride call to the booking view model's error collector under a fixed
 * label.
 */
package com.solvoza.user.feature.booking.viewModel

import io.reactivex.rxjava3.functions.Consumer

class CancelRideErrorConsumer constructor(private val viewModel: BookingViewModel): Consumer<Throwable>{
    override fun accept(it: Throwable) {
        viewModel.errorCollector.catchError("cancel ride error", it)
    }
}
