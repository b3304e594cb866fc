package com.solvoza.user.core.model.response

import com.google.gson.annotations.SerializedName

data class RiderPointsResponse(
    val error: Boolean,
    val message: String,
    val data: Data
) {
    /**
     * A missing solvoza_points key arrives as null.
     */
    data class Data(
        @SerializedName("solvoza_points")
        val solvoZaPoints: String?
    )
}
