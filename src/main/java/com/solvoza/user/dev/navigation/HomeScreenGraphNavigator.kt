/*
 * Navigates to the home screen graph when called. It has the same body as HomeScreenGraphAction,
 * so either can serve as a no-argument callback.
 */
package com.solvoza.user.dev.navigation

import androidx.navigation.NavHostController

import com.solvoza.user.feature.booking.navigation.navigateToHomeScreenGraph

internal class HomeScreenGraphNavigator(
    private val navController: NavHostController
) : () -> Unit {

    override fun invoke() {
        navController.navigateToHomeScreenGraph()
    }

}
