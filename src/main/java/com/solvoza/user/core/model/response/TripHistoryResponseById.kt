/*
 * Models the JSON body returned for a single trip-history lookup, which Gson maps into these
 * classes using the key in each @SerializedName. The outer object holds status flags and one Data
 * record. Data nests the pickup and drop-off Location, optional stops, and the driver, price,
 * payment and rating objects. The classes only hold values, with no logic or shared state.
 */
package com.solvoza.user.core.model.response

import com.google.gson.annotations.SerializedName

/**
 * The error, message, refresh_token and syntax_error fields form an envelope that is read
 * alongside data.
 */
data class TripHistoryResponseById(
    @SerializedName("error")
    val error: Boolean = false,
    @SerializedName("message")
    val message: String = "",
    @SerializedName("data")
    val data: Data,
    @SerializedName("refresh_token")
    val refreshToken: Boolean = false,
    @SerializedName("syntax_error")
    val syntaxError: String = ""
){
    data class Data(
        val id: Int? = null,
        val status: String? = null,
        @SerializedName("ride_start_time")
        val rideStartTime: String = "",
        @SerializedName("ride_end_time")
        val rideEndTime: String = "",
        @SerializedName("pickup_location")
        val pickUpLocation: Location,
        @SerializedName("dropoff_location")
        val dropOffLocation: Location,
        @SerializedName("created_at")
        val createdAt: String = "",
        @SerializedName("booking_id")
        val bookingId: String = "",
        @SerializedName("ride_receipt_url")
        val rideReceiptUrl: String? = null,
        @SerializedName("ride_receipt_name")
        val rideReciptName: String = "",
        @SerializedName("driver_details")
        val driverDetails: DriverDetails?=null,
        @SerializedName("price_breakup")
        val priceBreakup: PriceBreakup,
        @SerializedName("payment_details")
        val paymentDetails: PaymentDetails,
        val rating: Rating? = null,
        val stops: List<Location>? = null
    )
    /**
     * Reused for pickup, drop-off and each entry of stops; coordinates stay strings as received,
     * so callers must parse them before any numeric use.
     */
    data class Location (
        @SerializedName("latitude")
        val latitude: String? = null,
        @SerializedName("longitude")
        val longitude: String? = null,
        @SerializedName("address_text")
        val addressText: String? = null,
    )
    /**
     * Unlike the other fields, carColor and modelNumber have no default values, so code that
     * builds this class must pass both.
     */
    data class DriverDetails (
        val id: Int? = null,
        @SerializedName("driver_image_url")
        val driverImageUrl: String? = "",
        @SerializedName("full_name")
        val driverName: String = "",
        @SerializedName("car_company")
        val vehicleName: String = "",
        @SerializedName("car_registration_number")
        val vehicleNumber: String = "",
        @SerializedName("avg_rating")
        val avgRating: Double = 0.0,
        @SerializedName("car_color")
        val carColor: String?,
        @SerializedName("car_model_number")
        val modelNumber: String?
        )

    /**
     * Base fare and per-unit fees are Doubles, while the coupon discount, total fare and ride fare
     * are strings, so those must be parsed before any arithmetic with the fees.
     */
    data class PriceBreakup (
        val id: Int? = null,
        @SerializedName("booking_fee")
        val bookingFee: Double = 0.0,
        @SerializedName("base_fare")
        val baseFare: Double = 0.0,
        @SerializedName("distance_fee_per_km")
        val distanceFeePerKm: Double = 0.0,
        @SerializedName("ride_time_fee_per_min")
        val rideTimeFeePerKm: Double = 0.0,
        @SerializedName("surge_fee")
        val surgeFee: Double = 0.0,
        @SerializedName("coupon_discount_amount")
        val couponDiscountAmount: String = "",
        @SerializedName("total_fare")
        val totalFare: String = "",
        @SerializedName("ride_fare")
        val ridefare: String = ""
    )

    /**
     * The amount is kept as a string next to a separate currency field, and no conversion happens
     * here.
     */
    data class PaymentDetails (
        val id: Int? = null,
        @SerializedName("payment_method")
        val paymentMethod: String = "",
        val amount: String = "",
        val currency: String = "",
        @SerializedName("payment_status")
        val paymentStatus: String = ""

    )
    /**
     * When built in code without arguments, rating is 0 and review is an empty string.
     */
    data class Rating(
        val id: Int? = null,
        val rating: Int = 0,
        val review: String = ""
    )
}
