/*
 * Holds one ride in progress as read from JSON: its route, fare, payment state, driver and car,
 * and the ids and token for its ride and chat socket rooms. Gson's SerializedName annotations map
 * the server's snake_case keys onto these camelCase properties.
 */
package com.solvoza.user.core.model.response

import com.google.gson.annotations.SerializedName
import com.solvoza.user.core.model.request.DropoffLocation
import com.solvoza.user.core.model.request.PickupLocation

/**
 * Some property names differ from their keys: fareAmount reads initial_fare_amount and roomId
 * reads websocket_room_id, so a key change means editing the annotation rather than the property.
 * Stops reuse the PickupLocation type, and priceBreakup reuses the nested type from
 * RideCompletedResponse.
 */
data class OngoingRideDetails(
    val id: Int? = null,
    val status: String?,
    @SerializedName("cab_type")
    val cabType: String?,
    @SerializedName("pickup_location")
    val pickupLocation: PickupLocation?,
    @SerializedName("dropoff_location")
    val dropoffLocation: DropoffLocation?,
    @SerializedName("initial_fare_amount")
    val fareAmount: String?,
    @SerializedName("booking_id")
    val bookingId: String?,
    @SerializedName("payment_method")
    val paymentMethod: String?,
    @SerializedName("websocket_room_id")
    val roomId: String?,
    @SerializedName("chat_websocket_room_id")
    val chatRoomId: String?,
    @SerializedName("chat_websocket_room_token")
    val chatRoomToken: String?,
    val car: DriverCarDetails,
    @SerializedName("driver_details")
    val driverDetails: DriverDetails,
    @SerializedName("initial_ride_duration_in_min")
    val initialRideDurationInMin: Int? = 0,
    val stops: List<PickupLocation>? = null,
    @SerializedName("share_ride_link")
    val shareRideLink: String? = null,
    @SerializedName("banner_url")
    val bannerUrl: String?,
    @SerializedName("chat_history")
    val chatHistory: List<ChatModel>? = null,
    @SerializedName("payment_status")
    val paymentStatus: String?,
    @SerializedName("price_breakup")
    val priceBreakup: RideCompletedResponse.PriceBreakup,
    @SerializedName("payment_url")
    val paymentUrl: String?,
    @SerializedName("taxi_price_range")
    val taxiPriceRange: String?,
)
