/*
 * Driver profile as Gson parses it, every field nullable.
 */
package com.solvoza.user.core.model.response

import com.google.gson.annotations.SerializedName

/**
 * Some keys differ from the Kotlin names: full_name fills name, and case_id and case_id_title fill
 * ltfrbNumber and ltfrbTitle; avgRating stays a string.
 */
data class DriverDetails(
    val id: Int? = null,

    @SerializedName("full_name")
    val name: String? = null,

    val phone: String? = null,

    @SerializedName("driver_image_url")
    val driverImageUrl: String? = null,

    @SerializedName("avg_rating")
    val avgRating: String? = null,

    @SerializedName("created_at")
    val createdAt: String? = null,

    @SerializedName("total_completed_rides")
    val totalCompletedRides: Int? = null,

    @SerializedName("case_id")
    val ltfrbNumber: String? = null,

    @SerializedName("case_id_title")
    val ltfrbTitle: String? = null,
)
