package com.solvoza.user.dev.navigation

import androidx.navigation.NavHostController

import com.solvoza.user.feature.booking.navigation.navigateToHomeScreenGraph

/**
 * Adapts home-graph navigation to a no-argument callback.
 */
class HomeGraphNavigator(val navController: NavHostController): () -> Unit {
    override fun invoke() {
        navController.navigateToHomeScreenGraph()
    }
}
