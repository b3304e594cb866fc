/*
 * Wraps the navigateToHomeScreenGraph call on a held nav controller as a no-argument function, so
 * it can be passed as a callback.
 */
package com.solvoza.user.dev.navigation

import androidx.navigation.NavHostController

import com.solvoza.user.feature.booking.navigation.navigateToHomeScreenGraph

internal class HomeScreenGraphAction(
    private val navController: NavHostController
) : () -> Unit {

    override fun invoke() {
        navController.navigateToHomeScreenGraph()
    }

}
