package com.solvoza.user.core.model.request

import com.google.gson.annotations.SerializedName

/**
 * A null type is left out of the JSON, so an update keeps the stored type.
 */
data class AddFavPlace(
    @SerializedName("name")
    val name: String,
    @SerializedName("type")
    val type: String?,
    @SerializedName("location")
    val location: Location
) {
    data class Location(
        @SerializedName("latitude")
        val lat: Double,
        @SerializedName("longitude")
        val lng: Double,
        @SerializedName("address_text")
        val address: String
    )
}
