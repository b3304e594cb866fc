/*
 * Request body for a ride matrix call, serialized by Gson with snake_case keys from the
 * annotations.
 */
package com.solvoza.user.core.model.request

import com.google.gson.annotations.SerializedName
import com.solvoza.user.core.model.Coordinates

/**
 * stops has no annotation, so Gson keys it by its property name; rideId and status default to
 * null.
 */
data class RideMatrixRequest(
    @SerializedName("ride_id")
    val rideId: Int?=null,
    @SerializedName("pickup_location")
    val pickupLocation: Coordinates,
    @SerializedName("dropoff_location")
    val dropoffLocation: Coordinates,
    @SerializedName("status")
    val status: String?=null,
    val stops: List<StopsList>? = emptyList(),
    @SerializedName("fcm_token")
    val fcmToken: String

)
