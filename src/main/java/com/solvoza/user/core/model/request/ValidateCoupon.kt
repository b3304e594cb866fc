/*
 * Gson model of a coupon validation result: the code, the discount and the revised fares, all held
 * as nullable strings.
 */
package com.solvoza.user.core.model.request

import com.google.gson.annotations.SerializedName

/**
 * revisedTaxiPriceRange has no default, so anyone constructing this class must pass a value or
 * null.
 */
data class ValidateCoupon(

    @SerializedName("coupon_code")
    val couponCode: String? = null,

    @SerializedName("discount_amount")
    val discountAmount: String? = null,

    @SerializedName("revised_ride_fare")
    val revisedRideFare: String? = null,

    @SerializedName("revised_taxi_price_range")
    val revisedTaxiPriceRange: String?


)
