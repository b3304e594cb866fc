/*
 * Copies a drop-off route result into the booking view model: the distance, a minute label, the
 * encoded polyline and its decoded point list.
 */
package com.solvoza.user.feature.booking.viewModel

import com.solvoza.user.core.model.response.RideMatrixResponse
import com.solvoza.user.core.util.location.LocationUtils
import io.reactivex.rxjava3.functions.Consumer

class RiderMatrixDropOffSuccessConsumer constructor(
    private val viewModel: BookingViewModel
    ) :
    Consumer<RideMatrixResponse> {
    override fun accept(it: RideMatrixResponse) {
        viewModel.distanceInMeters.value = it.data.distanceMeters
        viewModel._finalDuration.value = (it.data.durationSec / 60).toString() + "min"
        viewModel.polyline.value = it.data.polyline.encodedPolyline
        // Decodes the value stored in the step before, so the two assignments must stay in this
        // order.
        viewModel._polylineLatLngList.value = LocationUtils.decodePoly(viewModel.polyline.value)
    }
}
