/*
 * Rider coordinates read from JSON keys latitude and longitude, each defaulting to 0.0.
 */
package com.solvoza.user.core.model

import com.google.gson.annotations.SerializedName

data class RiderLocation(
    @SerializedName("latitude")
    val latitude: Double = 0.0,
    @SerializedName("longitude")
    val longitude: Double = 0.0
)
