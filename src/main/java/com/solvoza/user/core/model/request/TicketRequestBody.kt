/*
 * Gson request body for a support ticket tied to a ride, whose id is sent under the ride_id key.
 */
package com.solvoza.user.core.model.request

import com.google.gson.annotations.SerializedName

data class TicketRequestBody(
    val subject: String,
    val description: String,
    @SerializedName("ride_id")
    val rideId: Int
)
