/*
 * Describes a driver's car, with every field nullable and null by default.
 */
package com.solvoza.user.core.model.response

import com.google.gson.annotations.SerializedName

/**
 * Gson reads color and company under their own field names.
 */
data class DriverCarDetails(
    @SerializedName("registration_number")
    val registrationNumber: String? = null,

    @SerializedName("model_number")
    val modelNumber: String? = null,

    val color: String? = null,

    @SerializedName("car_type")
    val carType: String? = null,

    val company: String? = null,
)
