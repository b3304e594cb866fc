/*
 * Wraps ride details with the server's error flag and message.
 */
package com.solvoza.user.core.model.response

data class OngoingRideDetailsResponse(
    val error: Boolean? = null,
    val message: String? = null,
    val data: OngoingRideDetails? = null
)
