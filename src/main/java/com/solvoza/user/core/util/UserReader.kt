/*
 * Parses a stored user JSON string into a SessionUser, returning null when the text is not valid
 * JSON or lacks an access token.
 */
package com.solvoza.user.core.util

import com.solvoza.user.core.util.model.SessionUser

import org.json.JSONException
import org.json.JSONObject

class UserReader {

    fun read(userJson: String): SessionUser? {
        try {
            val userObject = JSONObject(userJson)
            // Only the token key is required; a missing room id or name becomes an empty string,
            // so {"accessToken":"t"} yields room id "", name "" and token "t".
            if (userObject.has(KEY_ACCESS_TOKEN)) {
                val roomId = userObject.optString(KEY_WEB_SOCKET_ID, "")
                val name = userObject.optString(KEY_FULL_NAME, "")
                val token = userObject.optString(KEY_ACCESS_TOKEN, "")
                return SessionUser(
                    roomId,
                    name,
                    null,
                    null,
                    token,
                    null
                )
            }
        } catch (jse: JSONException) {
            return null
        }
        return null
    }

    companion object {
        const val KEY_ACCESS_TOKEN = "accessToken"
        const val KEY_WEB_SOCKET_ID = "websocketRoomId"
        const val KEY_FULL_NAME = "fullName"
    }
}
