/*
 * Holds an error flag, a message and entries whose metadata maps string keys to phone length
 * limits.
 */
package com.solvoza.user.core.model.response

import com.google.gson.annotations.SerializedName

data class PhoneNumberStaticFile(
    val error: Boolean,
    val message: String,
    val data: List<Data>? = listOf()
) {
    data class Data(
        val id: Int?,
        val metadata: Map<String, ValidationLength>?
    )

    /**
     * Both bounds are nullable and are read from the max_phone and min_phone keys.
     */
    data class ValidationLength(
        @SerializedName("max_phone") val maxPhone: Int?,
        @SerializedName("min_phone") val minPhone: Int?
    )
}
