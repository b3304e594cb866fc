/*
 * Builds an SOS request body with a ride_id that defaults to 0 and the rider's location.
 */
package com.solvoza.user.core.model.request

import com.google.gson.annotations.SerializedName
import com.solvoza.user.core.model.RiderLocation

data class CreateSOS(
    @SerializedName("ride_id")
    val rideId: Int? = 0,
    @SerializedName("rider_location")
    val riderLocation: RiderLocation
)
