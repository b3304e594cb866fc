/*
 * Holds one record with an optional name, a nullable location and a nullable created_at string.
 */
package com.solvoza.user.core.model.response

import com.google.gson.annotations.SerializedName
import com.solvoza.user.core.model.request.PickupLocation

data class PopularPlacesRecord(
    val name: String? = null,
    val location: PickupLocation?,
    @SerializedName("created_at")
    val createdAt: String?
)
