/*
 * Gson model of a rider-profile response: an envelope of error, refresh-token and message fields
 * wrapping a nested Data record of the rider's account details.
 */
package com.solvoza.user.core.model.request

import com.google.gson.annotations.SerializedName

/**
 * When Gson builds this class from JSON, Kotlin default values are not run, so a key absent from
 * the payload leaves its field null even where the type is non-null.
 */
data class RiderDetails(
    @SerializedName("error") val error: Boolean = false,
    @SerializedName("refresh_token") val refreshToken: Boolean = false,
    @SerializedName("data") val data: Data,
    @SerializedName("message") val message: String = "",
    @SerializedName("syntax_error") val syntaxError: String = "",

    ) {
        /**
         * Data holds the profile; phone and websocketRoomId are non-null, and referralPoints is
         * held as a string.
         */
        data class Data(
            @SerializedName("full_name") val fullName: String?,
            @SerializedName("phone") val phoneNumber: String,
            @SerializedName("email") val email: String? = null,
            @SerializedName("is_email_verified") val isEmailVerified: Boolean = false,
            @SerializedName("gender") val gender: String? = null,
            @SerializedName("profile_pic_url") val profilePicUrl: String? = null,
            @SerializedName("dob") val dateOfBirth: String? = null,
            @SerializedName("account_status") val accountStatus: String? = null,
            @SerializedName("language") val language: String? = null,
            @SerializedName("referral_code") val referralCode: String? = null,
            @SerializedName("referral_deeplink") val referralDeeplink: String? = null,
            @SerializedName("referral_points") val referralPoints: String? = null,
            @SerializedName("websocket_room_id") val websocketRoomId: String = ""
        )
    }
