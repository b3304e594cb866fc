/*
 * Gson maps a login reply onto these classes: a top-level envelope of error flags and a message
 * wraps Data, which holds the issued tokens and the rider's profile fields.
 */
package com.solvoza.user.core.model.response

import com.google.gson.annotations.SerializedName

data class LoginResponse(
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
        @SerializedName("tokens")
        val tokens: Tokens,
        @SerializedName("rider_data")
        val riderData: RiderData
    )

    /**
     * This uses the same refresh_token key as the envelope's flag, but here the key holds the
     * token string rather than a Boolean.
     */
    data class Tokens(
        @SerializedName("access_token")
        val accessToken: String = "",
        @SerializedName("refresh_token")
        val refreshToken: String = ""
    )

    /**
     * Only fullName is nullable; the other rider fields default to empty strings.
     */
    data class RiderData(
        @SerializedName("websocket_room_id")
        val websocketRoomId: String = "",
        @SerializedName("full_name")
        val fullName: String? = null,
        @SerializedName("language")
        val language: String = "",
        @SerializedName("account_status")
        val accountStatus: String = ""
    )
}
