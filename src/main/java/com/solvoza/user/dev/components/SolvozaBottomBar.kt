/*
 * Draws one bottom-bar item per main destination and marks it selected when the current
 * destination's route hierarchy names it. A tap hands the chosen destination to the caller's
 * navigation callback, but first it may clear the home view model's location-fetched flag.
 */
package com.solvoza.user.dev.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy

import com.solvoza.user.core.ui.components.SolvozaNavBar
import com.solvoza.user.core.ui.components.SolvozaNavItem
import com.solvoza.user.dev.navigation.MainDestinations
import com.solvoza.user.feature.booking.viewModel.HomeScreenViewModel

@Composable
fun SolvozaBottomBar(
    destinations: List<MainDestinations>,
    onNavigateToDestination: (MainDestinations) -> Unit,
    currentDestination: NavDestination?,
    modifier: Modifier = Modifier,
    viewModel: HomeScreenViewModel
) {
    SolvozaNavBar(
        modifier = modifier
    ) {
        destinations.forEach { mainDestination ->
            val selected = currentDestination.isMainDestinationInHierarchy(mainDestination)
            SolvozaNavItem(
                icon = mainDestination.icon,
                selected = selected,
                onClick = {
                    if (currentDestination != null && !currentDestination.isMainDestinationInHierarchy(MainDestinations.HOME)){
                        viewModel.isLocationFetched.value = false
                    }
                    onNavigateToDestination(mainDestination)
                }
            )
        }
    }
}

// True if any route in the destination's hierarchy contains the main destination's name (case-insensitive).
private fun NavDestination?.isMainDestinationInHierarchy(destination: MainDestinations) =
    this?.hierarchy?.any {
        // This is a case-insensitive substring match, so a route "home_detail" counts as HOME. A
        // null route or a null destination gives false.
        it.route?.contains(destination.name, true) ?: false
    } ?: false
