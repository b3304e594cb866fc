/*
 * Gson-mapped response holding an error flag, a message, a refresh-token flag and an optional ride
 * record in data.
 */
package com.solvoza.user.core.model.request

import com.google.gson.annotations.SerializedName

data class RecentRideModel(
    val error: Boolean,
    val message: String,
    val data: Data?,
    @SerializedName("refresh_token") val refreshToken: Boolean
) {
    data class Data(
        val id: Int?,
        val status: String?,
        @SerializedName("cab_type") val cabType: String?,
        @SerializedName("pickup_location") val pickupLocation: PickupLocation,
        @SerializedName("dropoff_location") val dropoffLocation: DropoffLocation,
        val stops: List<PickupLocation>? = emptyList(),
        @SerializedName("ride_start_time") val rideStartTime: String?,
        @SerializedName("ride_end_time") val rideEndTime: String?,
        val amount: String?,
        @SerializedName("created_at") val createdAt: String?
    )
}
