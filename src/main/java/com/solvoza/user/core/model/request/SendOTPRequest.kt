/*
 * Request body asking for an OTP to be sent to a phone.
 */
package com.solvoza.user.core.model.request

import com.google.gson.annotations.SerializedName

data class SendOTPRequest(
    @SerializedName("phone") val phone: String = ""
) {
    /**
     * Sits outside the constructor, so each instance serializes user_type as RIDER.
     */
    @SerializedName("user_type")
    val userType: String = "RIDER"
}
