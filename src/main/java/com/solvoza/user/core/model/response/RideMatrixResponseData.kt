/*
 * Route result giving the duration both as text and in seconds, the distance in meters and the
 * route polyline.
 */
package com.solvoza.user.core.model.response

import com.google.gson.annotations.SerializedName

data class RideMatrixResponseData (

    @SerializedName("duration")
    val duration: String = "",

    @SerializedName("distanceMeters")
    val distanceMeters: Int = 0,

    @SerializedName("polyline")
    val polyline: Polyline,

    @SerializedName("duration_in_sec")
    val durationSec: Int
)
