/*
 * Wraps a driver's coordinates with an error flag and message.
 */
package com.solvoza.user.core.model.response

import com.solvoza.user.core.model.Coordinates

data class DriverLocation(
    val error: Boolean,
    val message: String,
    val data: Coordinates
)
