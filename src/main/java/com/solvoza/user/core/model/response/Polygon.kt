/*
 * Holds a type string and coordinates nested three lists deep, with Double values innermost.
 */
package com.solvoza.user.core.model.response

import com.google.gson.annotations.SerializedName

data class Polygon(
    @SerializedName("type")
    val type: String,
    @SerializedName("coordinates")
    val coordinates: List<List<List<Double>>>
)
