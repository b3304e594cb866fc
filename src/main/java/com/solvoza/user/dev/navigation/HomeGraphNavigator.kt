/*
 * Supplies two return-to-home callbacks: one navigates straight to the home screen graph, the
 * other first asks HomeScreenViewModel for ongoing ride details and then navigates to the
 * "home-graph" route.
 */
package com.solvoza.user.dev.navigation

import androidx.navigation.NavHostController

import com.solvoza.user.feature.booking.navigation.navigateToHomeScreenGraph
import com.solvoza.user.feature.booking.viewModel.HomeScreenViewModel

class HomeGraphNavigator(val navController: NavHostController): () -> Unit {
    override fun invoke() {
        navController.navigateToHomeScreenGraph()
    }
}

internal class HomeGraphRefreshNavigator(
    private val homeScreenViewModel: HomeScreenViewModel,
    private val navController: NavHostController
) : () -> Unit {

    override fun invoke() {
        homeScreenViewModel.getOngoingRideDetails()
        navController.navigate("home-graph")
    }

}
