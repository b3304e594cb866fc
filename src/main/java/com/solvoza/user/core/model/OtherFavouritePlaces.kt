/*
 * Describes a saved place with an id, title, enabled flag, coordinates and address.
 */
package com.solvoza.user.core.model

data class OtherFavouritePlaces(
    val id: Int,
    val title: String,
    val isEnabled: Boolean,
    val lat: Double,
    val long: Double,
    val address:String
)
