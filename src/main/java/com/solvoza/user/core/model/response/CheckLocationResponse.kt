/*
 * Wraps a location check in a response envelope with error, message, refresh_token and
 * syntax_error fields around the CheckLocation data.
 */
package com.solvoza.user.core.model.response

import com.google.gson.annotations.SerializedName

data class CheckLocationResponse(
    @SerializedName("error") val error: Boolean = false,
    @SerializedName("message") val message: String = "",
    @SerializedName("data") val data: CheckLocation,
    @SerializedName("refresh_token") val refreshToken: Boolean = false,
    @SerializedName("syntax_error") val syntaxError: String = ""
)
