package com.solvoza.user.dev.navigation

import androidx.navigation.NavHostController

import com.solvoza.user.feature.booking.navigation.navigateToFindingRideScreen

internal class FindingRideNavigator(
    private val navController: NavHostController
) : (String, String, String, Int) -> Unit {

    override fun invoke(pickupLocation: String, dropLocation: String, stopLocation: String, tripSelect: Int) {
        // tripSelect is always false here; the Int argument sets selectedTabIndex instead, so the
        // two must not be confused.
        navController.navigateToFindingRideScreen(
            pickupLocation = pickupLocation,
            dropLocation = dropLocation,
            tripSelect = false,
            stopLocation = stopLocation,
            selectedTabIndex = tripSelect
        )
    }

}
