/*
 * Describes one car's fare with an Int icon, a name, and five two-string Pair rows of charges.
 */
package com.solvoza.user.core.model

data class FareModel(
    val carIcon: Int,
    val carName: String,
    val bookingFare: Pair<String, String>,
    val baseFare: Pair<String, String>,
    val distance: Pair<String, String>,
    val ride: Pair<String, String>,
    val fee: Pair<String, String>,
)
