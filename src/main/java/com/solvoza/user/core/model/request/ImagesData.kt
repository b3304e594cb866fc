/*
 * Response envelope with an error flag, a message and one Image; the refresh_token key maps to
 * isRefreshRequired, which defaults to false.
 */
package com.solvoza.user.core.model.request

import com.google.gson.annotations.SerializedName

data class ImagesData(
    val error: Boolean,
    val message: String,
    val data: Image,
    @SerializedName("refresh_token")
    val isRefreshRequired: Boolean = false
)
