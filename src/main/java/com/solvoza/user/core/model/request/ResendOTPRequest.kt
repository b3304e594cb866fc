/*
 * OTP resend payload for a phone and session; userType defaults to RIDER unless overridden.
 */
package com.solvoza.user.core.model.request

import com.google.gson.annotations.SerializedName

data class ResendOTPRequest(
    @SerializedName("phone") val phone: String = "",
    @SerializedName("session_id") val sessionId: String = "",
    @SerializedName("user_type") val userType: String = "RIDER"
)
