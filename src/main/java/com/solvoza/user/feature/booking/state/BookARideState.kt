/*
 * Outcomes of booking a ride are loading, a bumped fare, a created ride, and bottom box success
 * with text data or failure with a message.
 */
package com.solvoza.user.feature.booking.state

import com.solvoza.user.core.model.response.CreateRideResponse
import com.solvoza.user.core.model.response.ResponseTextData

sealed class BookARideState {
    data object Loading : BookARideState()
    data class RideFareBumped(val newFare: Int) : BookARideState()
    data class RideCreatedSuccess(val response: CreateRideResponse) : BookARideState()
    data class BottomBoxSuccess(val responseTextData: ResponseTextData) : BookARideState()
    data class BottomBoxFailure(val message: String) : BookARideState()
}
