/*
 * Gson-mapped fare estimation reply: an error flag, a message, a payload with optional content,
 * instruction text and per-category rate sets, plus a flag read from the "refresh_token" key. The
 * nested types only hold deserialized JSON. Every rate value is a nullable string, so callers must
 * null-check and parse it before doing arithmetic.
 */
package com.solvoza.user.core.model.response

import com.google.gson.annotations.SerializedName

data class FareEstimationResponse(
    val error: Boolean,
    val message: String,
    val data: Data,
    @SerializedName("refresh_token")
    val isRefreshRequired: Boolean = false
) {
    data class Data(
        val content: Content?,
        @SerializedName("fare_estimation_instructions")
        val fareEstimationInstructions: String?,
        @SerializedName("cab_fare_data")
        val cabFareData: CabFareData?
    )

    data class Content(
        @SerializedName("slug_to_title")
        val slugToTitle: SlugToTitle?
    )

    /**
     * Each upper-case JSON key holds the same rate shape as SlugToTitle, and a category missing
     * from the JSON stays null.
     */
    data class CabFareData(
        @SerializedName("COMPACT")
        val compact: SlugToTitle?,
        @SerializedName("TAXI")
        val taxi: SlugToTitle?,
        @SerializedName("PLUS")
        val plus: SlugToTitle?
    )

    data class SlugToTitle(
        @SerializedName("booking_fee")
        val bookingFee: String?,
        @SerializedName("base_fare")
        val baseFare: String?,
        @SerializedName("distance_rate")
        val distanceRate: String?,
        @SerializedName("time_rate")
        val timeRate: String?,
        @SerializedName("max_surge_multiplier")
        val maxSurgeMultiplier: String?
    )

}
