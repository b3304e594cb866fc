/*
 * FAQ question list with an error flag and message; isRefreshRequired reads refresh_token.
 */
package com.solvoza.user.core.model.response

import com.google.gson.annotations.SerializedName

data class Faq(
    val error: Boolean,
    val message: String,
    val data: List<Question>,

    @SerializedName("refresh_token")
    val isRefreshRequired: Boolean = false
)
