/*
 * Wraps the rider's location under the rider_location key as a request body.
 */
package com.solvoza.user.core.model.request

import com.google.gson.annotations.SerializedName
import com.solvoza.user.core.model.RiderLocation

data class GetNearByCabRequest(
    @SerializedName("rider_location")
    val riderLocation: RiderLocation
)
