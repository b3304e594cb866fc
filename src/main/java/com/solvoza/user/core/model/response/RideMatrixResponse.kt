/*
 * Gson envelope for a ride route lookup, carrying error and token-refresh flags, a message, syntax
 * error text and the route data.
 */
package com.solvoza.user.core.model.response

import com.google.gson.annotations.SerializedName

data class RideMatrixResponse (
    @SerializedName("refresh_token")
    val refreshToken: Boolean = false,

    @SerializedName("data")
    val data: RideMatrixResponseData,

    @SerializedName("syntax_error")
    val syntaxError: String = "",

    @SerializedName("error")
    val error: Boolean = false,

    @SerializedName("message")
    val message: String = ""
)
