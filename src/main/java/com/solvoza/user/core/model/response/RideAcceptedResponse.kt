/*
 * Wraps the accepted-ride driver data together with the reply's type and message.
 */
package com.solvoza.user.core.model.response

data class RideAcceptedResponse(
    val type: String,
    val message: String,
    val data: RideAcceptedDriverData
)
