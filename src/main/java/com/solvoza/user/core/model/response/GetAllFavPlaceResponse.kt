/*
 * Favourite-places answer, read from data.records; each record has an optional id, a name, a type
 * and a location that reuses the request model PickupLocation.
 */
package com.solvoza.user.core.model.response

import com.google.gson.annotations.SerializedName
import com.solvoza.user.core.model.request.PickupLocation

data class GetAllFavPlaceResponse(
    @SerializedName("data")
    val data: Data
) {
    data class Data(
        @SerializedName("records")
        val records: List<FavPlaces>
    )

    /**
     * type is HOME, WORK or OTHER, compared ignoring case.
     */
    data class FavPlaces(
        @SerializedName("id")
        val id: Int?,
        @SerializedName("name")
        val name: String,
        @SerializedName("type")
        val type: String,
        @SerializedName("location")
        val location: PickupLocation
    )
}
