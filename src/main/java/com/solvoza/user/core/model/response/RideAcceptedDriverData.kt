/*
 * Holds the driver, fare, car and location details sent when a ride is accepted, read from JSON by
 * Gson. Each property with @SerializedName takes its value from the snake_case key named there,
 * and the others take theirs from a key that matches the property name.
 */
package com.solvoza.user.core.model.response

import com.google.gson.annotations.SerializedName
import com.solvoza.user.core.model.Coordinates

/**
 * Several keys arrive under other names: case_id fills ltfrbNumber, case_id_title fills
 * ltfrbTitle, cab_type fills cabs and initial_fare_amount fills fareAmount; the fare and amount
 * values are kept as strings.
 */
data class RideAcceptedDriverData(
    val id: Int,

    @SerializedName("full_name")
    val fullName: String? = null,

    @SerializedName("avg_rating")
    val avgRating: Float? = null,

    @SerializedName("driver_image_url")
    val driverImage: String? = null,

    @SerializedName("total_completed_rides")
    val totalCompletedRides: Int? = null,

    @SerializedName("created_at")
    val createdAt: String? = null,

    @SerializedName("case_id")
    val ltfrbNumber: String? = null,

    val phone: String? = null,

    @SerializedName("initial_fare_amount")
    val fareAmount: String,

    val location: Coordinates,

    val amount: String? = null,

    val car: DriverCarDetails,

    @SerializedName("new_ride_min_price")
    val newRideMinPrice: Int? = null,

    @SerializedName("new_ride_max_price")
    val newRideMaxPrice: Int? = null,

    @SerializedName("payment_url")
    val paymentUrl: String? = "",

    @SerializedName("revised_ride_fare")
    val revisedRideFare: String?,

    @SerializedName("case_id_title")
    val ltfrbTitle: String? = null,

    @SerializedName("cab_type")
    val cabs: List<CabsItem>?
)
