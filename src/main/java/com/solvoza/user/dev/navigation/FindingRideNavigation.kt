/*
 * Function object that opens the finding-ride screen with pickup, drop-off and stop strings,
 * always passing driverEmpty as false.
 */
package com.solvoza.user.dev.navigation

import androidx.navigation.NavHostController

import com.solvoza.user.feature.booking.navigation.navigateToFindingRideScreen

internal class FindingRideNavigation(
    private val navController: NavHostController
) : (String, String, String) -> Unit {
    override fun invoke(pickUp: String, dropOff: String, stop: String) {
        // Stop comes positionally after the named driverEmpty argument, so its place in the list
        // matters.
        navController.navigateToFindingRideScreen(
            pickUp,
            dropOff,
            driverEmpty = false,
            stop
        )
    }

}
