/*
 * Models a points-redemption reply: an error flag, a message, and a payload of discount, revised
 * fare, remaining points and price range.
 */
package com.solvoza.user.core.model.response

import com.google.gson.annotations.SerializedName

data class RedeemPointsResponse(val error:Boolean,
val message:String,
val data:Data
) {
    /**
     * Every value is a nullable string, so callers must parse and null-check it.
     */
    data class Data(
        @SerializedName("discount_amount")
        val discountAmount:String?,
        @SerializedName("revised_ride_fare")
        val revisedRideFare:String?,
        @SerializedName("remaining_solvoza_points")
        val remainingSolvoZaPoints:String?,
        @SerializedName("revised_taxi_price_range")
        val revisedTaxiPriceRange:String?
    )
}
