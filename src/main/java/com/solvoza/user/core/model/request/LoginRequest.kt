/*
 * Login body with phone, country_code, session_id and otp, each defaulting to empty, plus a
 * required fcm_token string.
 */
package com.solvoza.user.core.model.request

import com.google.gson.annotations.SerializedName

data class LoginRequest(
    @SerializedName("phone")
    val phone: String = "",
    @SerializedName("fcm_token")
    val fcmToken: String,
    @SerializedName("session_id")
    val sessionId: String = "",
    @SerializedName("otp")
    val otp: String = "",
    @SerializedName("country_code")
    val countryCode: String = ""
)
