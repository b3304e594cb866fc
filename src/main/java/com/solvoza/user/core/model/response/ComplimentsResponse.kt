/*
 * Holds a compliments list; error and message may be null.
 */
package com.solvoza.user.core.model.response

import com.google.gson.annotations.SerializedName

data class ComplimentsResponse(
    val error: Boolean?,
    val message: String?,
    val data: List<Data>
) {
    /**
     * Only id and name are non-null; icon, user and compliment type may be null.
     */
    data class Data(
        val id: Int,
        val name: String,
        @SerializedName("icon_url") val iconUrl: String?,
        @SerializedName("user_type") val userType: String?,
        @SerializedName("compliment_type") val complimentType: String?
    )
}
