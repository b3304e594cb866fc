package com.solvoza.user.feature.booking.state

import com.solvoza.user.core.model.response.CreateRideResponse

/**
 * RideFareBumped carries the new fare as a whole number.
 */
sealed class BookARideState {
    data object Loading : BookARideState()
    data class RideFareBumped(val newFare: Int) : BookARideState()
    data class RideCreatedSuccess(val response: CreateRideResponse) : BookARideState()
}
