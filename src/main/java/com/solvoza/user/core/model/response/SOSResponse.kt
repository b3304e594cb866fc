/*
 * Models the JSON reply to an SOS call; Gson fills each field from its annotated key, and Data
 * carries the returned sos_id.
 */
package com.solvoza.user.core.model.response

import com.google.gson.annotations.SerializedName

data class SOSResponse(
    @SerializedName("error")
    val error: Boolean = false,
    @SerializedName("message")
    val message: String = "",
    val data: Data,
    @SerializedName("refresh_token")
    val refreshToken: Boolean = false,
    @SerializedName("syntax_error")
    val syntaxError: String = ""
) {
    /**
     * sosId is nullable, so a JSON null sos_id fits the type.
     */
    data class Data(
        @SerializedName("sos_id")
        val sosId: Int? = 0
    )
}
