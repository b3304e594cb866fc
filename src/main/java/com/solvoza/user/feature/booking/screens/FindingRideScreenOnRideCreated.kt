/*
 * A ride-created handler that ignores the CreateRideResponse it receives and returns Unit.
 */
package com.solvoza.user.feature.booking.screens

import com.solvoza.user.core.model.response.CreateRideResponse

private object FindingRideScreenOnRideCreated : (CreateRideResponse) -> Unit {
    override fun invoke(it: CreateRideResponse) = Unit
}
