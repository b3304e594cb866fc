/*
 * Payload tying an SOS event to its ride and the rider's current location, using snake_case JSON
 * keys for Gson.
 */
package com.solvoza.user.core.model.request

import com.google.gson.annotations.SerializedName
import com.solvoza.user.core.model.RiderLocation

data class SendSOSRiderLocation( @SerializedName("sos_id") val sosId: Int,
                                 @SerializedName("ride_id") val rideId: Int,
                                 @SerializedName("rider_location") val riderLocation: RiderLocation )
