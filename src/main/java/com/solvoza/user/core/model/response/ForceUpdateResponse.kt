/*
 * Gson-mapped reply holding an error flag, a message and an app version string read from the
 * "app_version" key.
 */
package com.solvoza.user.core.model.response

import com.google.gson.annotations.SerializedName

data class ForceUpdateResponse(
    val error: Boolean,
    val message: String,
    val data: Data
) {
    data class Data(
        @SerializedName("app_version")
        val appVersion: String
    )
}
