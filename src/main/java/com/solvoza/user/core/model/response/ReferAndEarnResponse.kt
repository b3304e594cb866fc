/*
 * Models the refer-and-earn reply: an error flag, a message, and a payload with the referral code,
 * deeplink, coin and point counts, and static reward texts.
 */
package com.solvoza.user.core.model.response

import com.google.gson.annotations.SerializedName

data class ReferAndEarnResponse(
    val error: Boolean,
    val message: String,
    val data: Data
) {
    /**
     * The JSON keys differ from the property names: solvoza_points maps to currentPoints and
     * total_solvoza_points to totalPoints.
     */
    data class Data(
        @SerializedName("solvoza_coins")
        val solvoZaCoins: Int?,
        @SerializedName("referral_code")
        val referralCode: String?,
        @SerializedName("referral_deeplink")
        val referralDeeplink: String?,
        @SerializedName("static_files")
        val staticFiles: StaticFiles,
        @SerializedName("solvoza_points")
        val currentPoints: Int?,
        @SerializedName("total_solvoza_points")
        val totalPoints: Int?
    )

    /**
     * Holds the reward instruction and how-it-works entries read from the static_files object;
     * either may be null.
     */
    data class StaticFiles(
        @SerializedName("reward_instruction")
        val rewardInstruction: String?,
        @SerializedName("how_it_works")
        val howItWorks: String?
    )
}
