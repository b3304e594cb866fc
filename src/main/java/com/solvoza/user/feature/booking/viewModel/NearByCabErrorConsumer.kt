/*
 * Handles a failed nearby-cab fetch: it stores the throwable in the view model's cab state as
 * FetchFailed, shows a toast with the view model's error message and records the error.
 */
package com.solvoza.user.feature.booking.viewModel

import android.content.Context
import com.solvoza.user.feature.booking.state.NearByCabState
import io.reactivex.rxjava3.functions.Consumer
import java.io.IOException

class NearByCabErrorConsumer constructor(private val viewModel: BookingViewModel, private val context: Context): Consumer<Throwable>{
    @Throws(IOException::class)
    override fun accept(it: Throwable) {
        viewModel.nearByCabsState = NearByCabState.FetchFailed(it)
        viewModel.showToast(context, viewModel.getErrorMessage(it))
        viewModel.errorCollector.catchError("getNearByCab error", it)
    }
}
