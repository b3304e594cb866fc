/*
 * Gson-mapped latitude, longitude and address text; each constructor parameter has a default
 * value.
 */
package com.solvoza.user.core.model.request

import com.google.gson.annotations.SerializedName

data class PickupLocation(
    @SerializedName("latitude") val latitude: Double = 0.0,
    @SerializedName("address_text") val addressText: String = "",
    @SerializedName("longitude") val longitude: Double = 0.0
)
