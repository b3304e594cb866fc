/*
 * Gson-mapped description of one cab option offered for a ride, carrying its trip duration in
 * three forms, seat count, price and taxi price range, plus the coupon result with discount and
 * revised fare.
 */
package com.solvoza.user.core.model.response

import com.google.gson.annotations.SerializedName

/**
 * Only carType is non-nullable, and money amounts stay strings, so callers parse them before doing
 * arithmetic.
 */
data class CabsItem(
    @field:SerializedName("duration")
    val duration: String? = "",

    @field:SerializedName("duration_in_sec")
    val durationInSec: Int? = 0,

    @field:SerializedName("duration_in_min")
    val durationInMin: Int? = 0,

    @field:SerializedName("no_of_seats")
    val noOfSeats: Int? = 0,

    @field:SerializedName("price")
    val price: String? = "",

    @field:SerializedName("car_type")
    val carType: String = "",

    @field:SerializedName("is_coupon_applied")
    val isCouponApplied: Boolean? = null,

    @field:SerializedName("coupon_code")
    val couponCode: String? = null,

    @field:SerializedName("discount_amount")
    val discountAmount: String? = null,

    @field:SerializedName("revised_ride_fare")
    val revisedRideFare: String? = null,

    @field:SerializedName("revised_taxi_price_range")
    val revisedTaxiPriceRange: String?,

    @field:SerializedName("taxi_price_range")
    val taxiPriceRange: String?
)
