/*
 * Models a rating reply with a type, a message, a refresh_token flag, syntax_error text that
 * defaults to empty, and the rating record.
 */
package com.solvoza.user.core.model.response

import com.google.gson.annotations.SerializedName

data class RatingResponse(
    val type: String,
    val message: String,
    val data: Data,
    @SerializedName("refresh_token")
    val refreshToken: Boolean,
    @SerializedName("syntax_error")
    val syntaxError: String = "",
) {
    /**
     * Holds the rating, the review and the ride id, plus the created_at and updated_at strings.
     */
    data class Data(
        val id: Int = 0,
        @SerializedName("created_at")
        val createdAt: String = "",
        @SerializedName("updated_at")
        val updatedAt: String = "",
        val rating: Int = 0,
        val review: String = "",
        @SerializedName("ride_id")
        val rideId: Int = 0
    )
}
