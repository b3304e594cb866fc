/*
 * Wraps a ride-confirmation lambda as a named function type that hands each CreateRideResponse
 * straight to it.
 */
package com.solvoza.user.dev.navigation

import com.solvoza.user.core.model.response.CreateRideResponse

internal class ConfirmRideCallback (
    private val onConfirmRide: (CreateRideResponse) -> Unit
) : (CreateRideResponse) -> Unit {

    override fun invoke(response: CreateRideResponse) {
        onConfirmRide(response)
    }

}
