/*
 * Models the JSON reply for a paged trip history, read by Gson. An envelope holds an error flag, a
 * message, a refresh-token flag and syntax-error text, and wraps one Records page. That page lists
 * Trip entries, each with pickup and drop-off points and optional intermediate stops. Each
 * property's JSON key comes from its SerializedName annotation.
 */
package com.solvoza.user.core.model.response

import com.google.gson.annotations.SerializedName

data class TripHistoryResponse(
        @SerializedName("error")        val error: Boolean = false,
        @SerializedName("message")      val message: String = "",
        @SerializedName("data")         val data: Records,
        @SerializedName("refresh_token")        val refreshToken: Boolean = false,
        @SerializedName("syntax_error") val syntaxError: String = ""
)
{
    /**
     * One page of trips; totalCount and totalPages stay null when the server leaves them out.
     */
    data class Records(
            @SerializedName("records")                    val records: List<Trip>,
            @SerializedName("total_count")                val totalCount: Int? = null,
            @SerializedName("total_pages")                val totalPages: Int? = null
    )

    data class Trip(
            @SerializedName("id")                             val id: Int? = null,
            @SerializedName("booking_id")                     val bookingId: String? = null,
            @SerializedName("amount")                         val amount: String? = null,
            @SerializedName("cab_type")                       val cabType: String? = null,
            @SerializedName("status")                         val status: String? = null,
            @SerializedName("pickup_location")                val pickupLocation: PickUpLocation,
            @SerializedName("dropoff_location")               val dropOffLocation: DropOffLocation,
            @SerializedName("ride_start_time")                val rideStartTime: String? = null,
            @SerializedName("ride_end_time")                  val rideEndTime: String? = null,
            @SerializedName("created_at")                     val createdAt: String? = null,
            val stops:List<PickUpLocation>?=null
    )

    data class PickUpLocation(
            @SerializedName("latitude")                       val latitude: String? = null,
            @SerializedName("longitude")                      val longitude: String? = null,
            @SerializedName("address_text")                   val addressText: String? = null
    )

    /**
     * Has the same three fields as PickUpLocation but is a separate type, with coordinates held as
     * strings.
     */
    data class DropOffLocation(
            @SerializedName("latitude")                       val latitude: String? = null,
            @SerializedName("longitude")                      val longitude: String? = null,
            @SerializedName("address_text")                   val addressText: String? = null
    )
}
