/*
 * Gson model of one ordered route stop; latitude and longitude default to 0.0 when not given.
 */
package com.solvoza.user.core.model.request

import com.google.gson.annotations.SerializedName

data class StopsList(
    val order : Int,
    @SerializedName("latitude")
    val latitude : Double = 0.0,
    @SerializedName("longitude")
    val longitude : Double = 0.0,
)
