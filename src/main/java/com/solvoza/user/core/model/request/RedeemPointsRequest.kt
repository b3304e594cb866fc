/*
 * Redemption payload; the fare is sent as a string, and carType serializes as cab_type.
 */
package com.solvoza.user.core.model.request

import com.google.gson.annotations.SerializedName

data class RedeemPointsRequest(
    @SerializedName("ride_fare") val rideFare: String,
    @SerializedName("cab_type") val carType: String
)
