/*
 * On a failed email verification, shows the view model's error message in a toast and then records
 * the throwable with the error collector.
 */
package com.solvoza.user.feature.booking.viewModel

import android.content.Context
import io.reactivex.rxjava3.functions.Consumer
import java.io.IOException

class VerifyEmailErrorConsumer constructor(
    private val viewModel: BookingViewModel,
    private val context: Context,
):Consumer<Throwable>{
    @Throws(IOException::class)
    override fun accept(it: Throwable) {
        viewModel.showToast(context, viewModel.getErrorMessage(it))
        viewModel.errorCollector.catchError("verify email", it)
    }
}
