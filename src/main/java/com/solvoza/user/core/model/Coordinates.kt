package com.solvoza.user.core.model

import com.google.gson.annotations.SerializedName

/**
 * A point with the keys of the nearby-cab answer; heading is the cab's direction in degrees.
 */
data class Coordinates(
    @SerializedName("latitude")
    val latitude: Double? = null,
    @SerializedName("longitude")
    val longitude: Double? = null,
    @SerializedName("heading")
    val heading: Double = 0.0
)
