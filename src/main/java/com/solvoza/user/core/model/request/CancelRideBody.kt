/*
 * Body of a ride cancellation, carrying only the reason text.
 */
package com.solvoza.user.core.model.request

import com.google.gson.annotations.SerializedName

data class CancelRideBody(
    @SerializedName("reason")
    val reason: String
)
