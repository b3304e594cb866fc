/*
 * Notification payload with a page string and the ride_id it refers to.
 */
package com.solvoza.user.core.model.response

import com.google.gson.annotations.SerializedName

data class NotificationMetaData(
    val page: String,
    @SerializedName("ride_id")
    val rideId: Int
)
