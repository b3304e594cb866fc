/*
 * Immutable pairing of an icon resource value with display text.
 */
package com.solvoza.user.feature.booking

data class LocationFavWithIcon(
    val icon: Int,
    val text: String

)
