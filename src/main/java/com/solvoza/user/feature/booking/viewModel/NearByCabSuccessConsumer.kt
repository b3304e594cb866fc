/*
 * Stores a fetched driver list in the booking view model's nearby-cab state as FetchSuccess,
 * replacing the earlier state.
 */
package com.solvoza.user.feature.booking.viewModel

import com.solvoza.user.core.model.response.Driver
import com.solvoza.user.feature.booking.state.NearByCabState
import io.reactivex.rxjava3.functions.Consumer

class NearByCabSuccessConsumer constructor(val viewModel: BookingViewModel): Consumer<List<Driver>>{
    override fun accept(it: List<Driver>) {
        viewModel.nearByCabsState = NearByCabState.FetchSuccess(it)
    }
}
