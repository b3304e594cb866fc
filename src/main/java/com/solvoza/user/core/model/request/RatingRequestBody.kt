/*
 * Ride rating payload; Gson maps rideId and complimentIds to snake_case JSON keys.
 */
package com.solvoza.user.core.model.request

import com.google.gson.annotations.SerializedName

data class RatingRequestBody(
    @SerializedName("ride_id") val rideId: Int?=0,
    val rating: Int?=0,
    val review: String?,
    @SerializedName("compliment_ids") val complimentIds: List<Int>?
)
