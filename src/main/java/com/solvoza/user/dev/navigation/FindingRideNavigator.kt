package com.solvoza.user.dev.navigation

import androidx.navigation.NavHostController

import com.solvoza.user.feature.booking.navigation.navigateToFindingRideScreen

internal class FindingRideNavigator(
    private val navController: NavHostController
) : (String, String, String, Int?) -> Unit {

    override fun invoke(pickupLocation: String, dropLocation: String, stopLocation: String, tripSelect: Int?) {
        // driverEmpty is always false here; the Int argument is the ride id, so the two must not
        // be confused.
        navController.navigateToFindingRideScreen(
            pickUp = pickupLocation,
            dropOff = dropLocation,
            driverEmpty = false,
            stop = stopLocation,
            rideId = tripSelect ?: 0
        )
    }

}
