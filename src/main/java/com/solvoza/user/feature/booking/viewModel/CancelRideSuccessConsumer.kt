/*
 * After a ride is cancelled, resets the booking view model's screen state: the bottom box shows
 * again, the message count goes to zero and the trip text fields are emptied.
 */
package com.solvoza.user.feature.booking.viewModel

import io.reactivex.rxjava3.functions.Consumer
import kotlin.Unit

class CancelRideSuccessConsumer constructor(private val viewModel : BookingViewModel) : Consumer<Unit>{
    override fun accept(it: Unit) {
        viewModel.showBottomBox.value = true
        viewModel.messageCount.value = 0
        viewModel.isCancelCancellation.value = false
        viewModel.pickUpText.value = ""
        viewModel.dropOffText.value = ""
        viewModel.stopsText.value = ""

    }
}
