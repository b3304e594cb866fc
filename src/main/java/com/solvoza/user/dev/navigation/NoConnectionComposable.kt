/*
 * Supplies the content for the no-connection destination, drawing NoConnectionScreen with the app
 * state and modifier given at construction. Its retry callback reads the booking view model's ride
 * id only when tapped. When an id is set, the home view model reloads the ongoing ride and the app
 * moves to the home graph. When no id is set, this screen is popped so the one beneath it shows
 * again.
 */
package com.solvoza.user.dev.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.navOptions
import com.solvoza.user.dev.SolvozaAppState
import com.solvoza.user.dev.screens.NoConnectionScreen
import com.solvoza.user.feature.booking.viewModel.BookingViewModel
import com.solvoza.user.feature.booking.viewModel.HomeScreenViewModel

internal class NoConnectionComposable(
    private val appState: SolvozaAppState,
    private val modifier: Modifier,
    private val bookingViewModel: BookingViewModel,
    private val homeScreenViewModel: HomeScreenViewModel,
    private val navController: NavHostController
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(animatedContentScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        NoConnectionScreen(appState, onTryAgainClick = {
            // With a ride in progress, reload it and return to the home graph, which takes the
            // place of the earlier one and of this screen
            if (bookingViewModel.rideId.value != null) {
                // Called before navigating, so the reload is requested while this screen is still
                // current.
                homeScreenViewModel.getOngoingRideDetails()
                navController.navigate("home-graph", navOptions(HomeGraphOptions))
            } else {
                navController.popBackStack()
            }
        }, modifier)
    }

}
