/*
 * On a failed drop-off route request, records the error and shows a toast with the view model's
 * message, while the route fields keep their earlier values.
 */
package com.solvoza.user.feature.booking.viewModel

import android.content.Context
import io.reactivex.rxjava3.functions.Consumer
import java.io.IOException

class RiderMatrixDropOffErrorConsumer constructor(
    private val viewModel: BookingViewModel,
    private val context: Context
    ): Consumer<Throwable> {
    @Throws(IOException::class)
    override fun accept(it: Throwable) {
        viewModel.errorCollector.catchError("get rider dropoff matrix error", it)
        viewModel.showToast(context, viewModel.getErrorMessage(it))
    }
}
