/*
 * Holds one chat message for a ride, read from JSON by Gson; the driver and rider unread counts
 * are nullable and default to null.
 */
package com.solvoza.user.core.model.response

import com.google.gson.annotations.SerializedName

data class Message(
    @SerializedName("ride_id")
    val rideId: Int,
    @SerializedName("chat_message")
    val chatMessage: String,
    @SerializedName("driver_unread_message_count")
    val driverUnreadMessageCount: Int? = null,
    @SerializedName("rider_unread_message_count")
    val riderUnreadMessageCount: Int? = null
)
