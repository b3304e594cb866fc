/*
 * Gson request body for updating rider details, with each field mapped to a snake_case JSON key.
 */
package com.solvoza.user.core.model.request

import com.google.gson.annotations.SerializedName

/**
 * Most fields default to null, but referrerCode and byReferId have no default, so every caller
 * must pass them, even if only as null.
 */
data class UpdateRiderDetails(
    @SerializedName("full_name")
    val fullName: String? = null,
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("gender")
    val gender: String? = null,
    @SerializedName("profile_pic_id")
    val profilePicId: Int? = null,
    @SerializedName("dob")
    val dateOfBirth: String? = null,
    @SerializedName("language")
    val language: String? = null,
    @SerializedName("referrer_code")
    val referrerCode: String?,
    @SerializedName("by_rider_id")
    val byReferId: Int?
)
