/*
 * Holds a drop-off point as latitude, longitude and address_text; each is nullable and defaults to
 * zero or empty.
 */
package com.solvoza.user.core.model.request

import com.google.gson.annotations.SerializedName

data class DropoffLocation(
    @SerializedName("latitude")
    val latitude: Double? = 0.0,
    @SerializedName("address_text")
    val addressText: String? = "",
    @SerializedName("longitude")
    val longitude: Double? = 0.0
)
