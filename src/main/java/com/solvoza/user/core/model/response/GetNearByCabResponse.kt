package com.solvoza.user.core.model.response

import com.google.gson.annotations.SerializedName

/**
 * data is null when the server sends no list.
 */
data class GetNearByCabResponse(
    @SerializedName("data")
    val data: List<Driver>?
)
