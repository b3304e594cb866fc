/*
 * Holds a chat read payload whose data carries only the ride_id, mapped to rideId.
 */
package com.solvoza.user.core.model.response

import com.google.gson.annotations.SerializedName

data class ChatReadModel(
    val type: String, val message: String, val token: String, val data: Data
) {
    data class Data
        (@SerializedName("ride_id") val rideId: Int)
}
