package com.solvoza.user.dev

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.navOptions
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController

import com.solvoza.user.core.network.util.NetworkMonitor
import com.solvoza.user.dev.navigation.MainDestinations
import com.solvoza.user.feature.booking.navigation.navigateToHomeScreenGraph
import com.solvoza.user.feature.profile.navigation.navigateToProfileScreenGraph
import com.solvoza.user.feature.triphistory.navigation.navigateToTripHistoryGraph

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/*
 * Builds a SolvozaAppState and keeps it across recompositions. The coroutine scope and nav
 * controller default to instances tied to this composition, so callers usually supply only the
 * network monitor.
 */
@Composable
fun rememberSolvozaAppState(
    networkMonitor: NetworkMonitor,
    coroutineScope: CoroutineScope = rememberCoroutineScope(),
    navController: NavHostController = rememberNavController(),
): SolvozaAppState {
    // Keyed on all three inputs, so a new state object is built only when one of them changes.
    return remember(
        networkMonitor,
        coroutineScope,
        navController
    ) {
        SolvozaAppState(
            navController,
            coroutineScope,
            networkMonitor,
        )
    }
}

class SolvozaAppState(
    val navController: NavHostController,
    coroutineScope: CoroutineScope,
    networkMonitor: NetworkMonitor,
) {

    /**
     * Starts as false, so the app reads as online until the monitor emits. Upstream collection
     * stops 5000 ms after the last subscriber leaves, which keeps it alive across brief gaps such
     * as configuration changes.
     */
    val isOffline = networkMonitor.isOnline.map { isOnline ->
        !isOnline
    }.stateIn(
        coroutineScope,
        SharingStarted.WhileSubscribed(5000),
        initialValue = false
    )

    /**
     * All main destinations of the app.
     */
    val mainDestinations: List<MainDestinations> = MainDestinations.entries

    /**
     * UI logic for navigating to a main destination in the app. Main destinations have
     * only one copy of the destination of the back stack, and save and restore state whenever you
     * navigate to and from it.
     *
     */
    fun navToMainDestination(mainDestinations: MainDestinations) {
        val topLevelNavOptions = navOptions {
            // Pop up to the start destination of the graph to
            // avoid building up a large stack of destinations
            // on the back stack as users select items
            popUpTo(navController.graph.findStartDestination().id) {
                // Saves the popped entries' state so restoreState can bring it back when the tab
                // is selected again.
                saveState = true
            }
            // Avoid multiple copies of the same destination when
            // reselecting the same item
            launchSingleTop = true
            // Restore state when reselecting a previously selected item
            restoreState = true
        }
        // Any entry not listed here does nothing, so a new MainDestinations value needs its own
        // branch to navigate.
        when (mainDestinations) {
            MainDestinations.HOME -> navController.navigateToHomeScreenGraph(topLevelNavOptions)
            MainDestinations.HISTORY -> navController.navigateToTripHistoryGraph(
                topLevelNavOptions
            )
            MainDestinations.PROFILE -> navController.navigateToProfileScreenGraph(
                topLevelNavOptions
            )
            else -> {}
        }
    }

    /**
     * Recomputed on every read inside composition, because currentDestination follows the back
     * stack as observable state.
     */
    val shouldShowBottomBar: Boolean
        @Composable get() {
            // A null destination or route becomes an empty string, which hides the bar.
            val currentDestination = currentDestination?.route ?: ""
            // These literal routes must match the routes the home, history and profile graphs
            // register; a renamed route silently hides the bar.
            return currentDestination == "profile-screen" ||
                currentDestination == "home" ||
                currentDestination == "history"
        }

    /**
     * Reads the back stack as Compose state, so callers recompose whenever the top entry changes.
     */
    val currentDestination: NavDestination?
        @Composable get() = navController.currentBackStackEntryAsState().value?.destination

}
