/*
 * Pairs a driver's id with their coordinates, mapped from the driver_id and coordinates keys.
 */
package com.solvoza.user.core.model.response

import com.google.gson.annotations.SerializedName
import com.solvoza.user.core.model.Coordinates

data class Driver(
    @SerializedName("driver_id")
    val driverId: String = "",

    @SerializedName("coordinates")
    val coordinates: Coordinates
)
