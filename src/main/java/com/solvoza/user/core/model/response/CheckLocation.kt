/*
 * Maps one location check result from JSON, with @SerializedName binding snake_case keys such as
 * is_hotzone to camelCase properties.
 */
package com.solvoza.user.core.model.response

import com.google.gson.annotations.SerializedName

data class CheckLocation(
    @SerializedName("error_code") val errorCode: Int,
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("is_serviceable") val isServiceable: Boolean,
    @SerializedName("is_hotspot") val isHotspot: Boolean,
    @SerializedName("is_hotzone") val isHotZone: Boolean,
    @SerializedName("hotspot_points") val hotSpotPoints: List<List<Double>>,
    @SerializedName("polygon") val polygon: Polygon,
    @SerializedName("distance") val distance: Double,
    @SerializedName("redirect_point") val redirectPoint: RedirectPoint
)
