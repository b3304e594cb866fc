/*
 * Gson request body that sends a ride fare and a cab type for coupon validation; carType is
 * serialized under the cab_type key.
 */
package com.solvoza.user.core.model.request

import com.google.gson.annotations.SerializedName

data class ValidateCouponRequest (
    @SerializedName("ride_fare")
    val rideFare: Double,
    @SerializedName("cab_type")
    val carType: String
)
