/*
 * Wraps one encoded polyline string, read from the encodedPolyline key, which defaults to empty.
 */
package com.solvoza.user.core.model.response

import com.google.gson.annotations.SerializedName

data class Polyline(
    @SerializedName("encodedPolyline")
    val encodedPolyline: String = ""
)
