/*
 * Gson model of a ride-completed message, whose payload holds the amount, its currency, a fare
 * breakup and a first-ride flag.
 */
package com.solvoza.user.core.model.response

import com.google.gson.annotations.SerializedName

data class RideCompletedResponse(val type: String, val message: String, val data: Data) {
    data class Data(
        val amount: String? = "",
        val currency: String? = "PHP",
        @SerializedName("price_breakup") val priceBreakup: PriceBreakup,
        @SerializedName("is_first_ride") val isFirstRide: Boolean ? =false
    )

    /**
     * Every parameter has a default, so Gson can use the generated no-argument constructor and
     * missing keys keep these defaults.
     */
    data class PriceBreakup(
        @SerializedName("total_fare") val totalFare: String ? = "",
        @SerializedName("coupon_discount_amount") val couponDiscount: String? = "",
        @SerializedName("ride_fare") val rideFare: String = ""
    )
}
