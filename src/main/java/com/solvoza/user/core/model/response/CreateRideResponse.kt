/*
 * Ride-creation reply that wraps a CreateRideData payload in error, message, refresh-token and
 * syntax-error fields.
 */
package com.solvoza.user.core.model.response

import com.google.gson.annotations.SerializedName

/**
 * Only data has no default value, so code that builds this directly must pass it.
 */
data class CreateRideResponse(
    @SerializedName("refresh_token"
    ) val refreshToken: Boolean = false,

    @SerializedName("data") val data: CreateRideData,

    @SerializedName("syntax_error"
    ) val syntaxError: String = "",

    @SerializedName("error"
    ) val error: Boolean = false,

    @SerializedName("message"
    ) val message: String = ""
)
