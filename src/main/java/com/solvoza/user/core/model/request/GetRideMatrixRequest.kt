/*
 * Carries the pickup and drop coordinates, an optional list of intermediate stops and an fcm
 * string that defaults to empty; stops is sent under its own key name.
 */
package com.solvoza.user.core.model.request

import com.google.gson.annotations.SerializedName
import com.solvoza.user.core.model.Coordinates

data class GetRideMatrixRequest(
    @SerializedName("fcm")
    val fcm: String = "",
    @SerializedName("pickup_location")
    val pickupLocation: Coordinates,
    val stops: List<StopsList>?,
    @SerializedName("drop_location")
    val dropLocation: Coordinates
)
