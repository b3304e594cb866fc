/*
 * Draws the bottom bar only when the app state allows it, passing the main destinations, the
 * current destination, the activity's home view model and the state's navigation callback.
 */
package com.solvoza.user.dev

import androidx.compose.runtime.Composable
import com.solvoza.user.dev.components.SolvozaBottomBar

internal class BottomBarContent(private val appState: SolvozaAppState, private val activity: MainActivity) {
    @Composable
    operator fun invoke() {
    if (appState.shouldShowBottomBar) {
        SolvozaBottomBar(
            destinations = appState.mainDestinations,
            onNavigateToDestination = appState::navToMainDestination,
            currentDestination = appState.currentDestination,
            viewModel = activity.homeViewModel
        )
    }
}
}
