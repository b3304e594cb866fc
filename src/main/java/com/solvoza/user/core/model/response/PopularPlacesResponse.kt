/*
 * Wraps a Records payload with an error flag, a message and a total_count integer.
 */
package com.solvoza.user.core.model.response

import com.google.gson.annotations.SerializedName

data class PopularPlacesResponse(
    val error: Boolean,
    val message: String,
    val data: Records,
    @SerializedName("total_count")
    val totalCount: Int
)
