/*
 * Holds the server's reply to a ride creation as one flat record that Gson fills from JSON, each
 * property taking the value of the key named in its SerializedName annotation. The only
 * unannotated property, stops, is read from the key "stops" by its field name. Pickup, dropoff and
 * every stop reuse the location types from the request package, so stops are shaped like the
 * pickup point.
 */
package com.solvoza.user.core.model.response

import com.google.gson.annotations.SerializedName
import com.solvoza.user.core.model.request.DropoffLocation
import com.solvoza.user.core.model.request.PickupLocation

/**
 * The pickup, dropoff, banner, payment URL and price range parameters have no defaults, so Kotlin
 * generates no no-arg constructor. Gson then creates the object without running the constructor,
 * which means the "" and 0 defaults never apply: a missing key leaves its property null. The fare
 * amounts arrive as strings, while revisedRideFare is an Int.
 */
data class CreateRideData(
	
	@SerializedName("error_code")
	val errorCode: Int? = null,
	
	@SerializedName("revised_ride_fare")
	val revisedRideFare: Int? = null,
	
	@SerializedName("websocket_room_id")
	val websocketRoomId: String? = "",
	
	@SerializedName("driver_id")
	val driverId: String? = null,
	
	@SerializedName("booking_id")
	val bookingId: String? = null,
	
	@SerializedName("created_at")
	val createdAt: String? = "",
	
	@SerializedName("initial_ride_distance_in_km")
	val initialRideDistanceInKm: Double? = 0.0,
	
	@SerializedName("task_id")
	val taskId: String? = null,
	
	@SerializedName("updated_at")
	val updatedAt: String? = "",
	
	@SerializedName("coupon_id")
	val couponId: String? = null,
	
	@SerializedName("price_breakup_id")
	val priceBreakupId: Int? = 0,
	
	@SerializedName("payment_id")
	val paymentId: Int? = 0,
	
	@SerializedName("final_ride_distance_in_km")
	val finalRideDistanceInKm: Int? = 0,
	
	@SerializedName("id")
	val id: Int? = 0,
	
	@SerializedName("rider_fcm")
	val riderFcm: String? = "",
	
	@SerializedName("ride_end_time")
	val rideEndTime: String? = null,
	
	@SerializedName("actual_route_encoded_polyline")
	val actualRouteEncodedPolyline: String? = null,
	
	@SerializedName("initial_ride_duration_in_min")
	val initialRideDurationInMin: Int? = 0,
	
	@SerializedName("rider_id")
	val riderId: Int? = 0,
	
	@SerializedName("ride_cancellation_reason")
	val rideCancellationReason: String? = null,
	
	@SerializedName("cancelled_by")
	val cancelledBy: String? = null,
	
	@SerializedName("pickup_location")
	val pickupLocation: PickupLocation?,
	
	@SerializedName("deeplink")
	val deeplink: String? = null,
	
	@SerializedName("cab_type")
	val cabType: String? = "",
	
	@SerializedName("chat_websocket_room_id")
	val chatWebsocketRoomId: String? = "",
	
	@SerializedName("initial_fare_amount")
	val initialFareAmount: String? = "",
	
	@SerializedName("ideal_route_encoded_polyline")
	val idealRouteEncodedPolyline: String? = "",
	
	@SerializedName("final_fare_amount")
	val finalFareAmount: String? = "",
	
	@SerializedName("ride_start_time")
	val rideStartTime: String? = null,
	
	@SerializedName("chat_websocket_room_token")
	val chatWebsocketRoomToken: String? = "",
	
	@SerializedName("dropoff_location")
	val dropoffLocation: DropoffLocation?,
	
	@SerializedName("status")
	val status: String? = "",
	val stops: List<PickupLocation>? = null,
	@SerializedName("share_ride_link")
	val shareRideLink: String? = null,
	
	@SerializedName("banner_url")
	val bannerUrl: String?,
	
	@SerializedName("payment_url")
	val paymentUrl: String?,
	
	@SerializedName("taxi_price_range")
	val taxiPriceRange: String?
	
)
