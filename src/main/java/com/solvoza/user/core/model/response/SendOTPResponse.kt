/*
 * Models the JSON reply to an OTP send call: Gson maps the top-level status keys to fields, and
 * Data carries the session_id and otp as strings.
 */
package com.solvoza.user.core.model.response

import com.google.gson.annotations.SerializedName

data class SendOTPResponse(
    @SerializedName("refresh_token")
    val refreshToken: Boolean = false,
    @SerializedName("data")
    val data: Data,
    @SerializedName("syntax_error")
    val syntaxError: String = "",
    @SerializedName("error")
    val error: Boolean = false,
    @SerializedName("message")
    val message: String = ""
) {

    data class Data(
        @SerializedName("session_id")
        val sessionId: String = "",
        @SerializedName("otp")
        val otp: String = ""
    )
}
