/*
 * Groups a list of per-car FareModel entries with one shared instruction text.
 */
package com.solvoza.user.core.model

data class CabFareModel(
    val fareModel : List<FareModel>,
    val instruction : String,
)
