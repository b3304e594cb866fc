package com.solvoza.user.dev.navigation

import androidx.navigation.NavHostController

import com.solvoza.user.feature.booking.navigation.navigateToCancelScreen

internal class CancelScreenNavigator(
    private val navController: NavHostController
) : (Int?, String) -> Unit {

    override fun invoke(passengerId: Int?, name: String) {
        // The passed name fills the name in the cancelled message.
        navController.navigateToCancelScreen(
            rideId = passengerId,
            name = name,
        )
    }

}
