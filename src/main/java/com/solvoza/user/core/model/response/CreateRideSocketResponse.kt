/*
 * Holds the reply to a ride-creation socket event, parsed by Gson from its data, type and message
 * keys.
 */
package com.solvoza.user.core.model.response

import com.google.gson.annotations.SerializedName

/**
 * Every field has a default, so an empty instance has an empty data list and blank type and
 * message.
 */
data class CreateRideSocketResponse(
    @SerializedName("data")
    val data: CreateRideSocketData = CreateRideSocketData(emptyList(), null, null, null),

    /**
     * Type of the response
     */
    @SerializedName("type")
    val type: String = "",

    /**
     * Message for the response
     */
    @SerializedName("message")
    val message: String = "",
)
