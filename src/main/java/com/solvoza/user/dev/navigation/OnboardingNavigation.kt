/*
 * Registers the onboarding map-pick screen in a navigation graph and navigates to it, both through
 * one shared route string.
 */
package com.solvoza.user.dev.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.solvoza.user.dev.screens.OnboardingSelectFromMap

const val onboardingSelectFromMapRoute = "onboarding-select-from-map"

fun navigateToOnboardingSelectFromMap(navController: NavController) =
    navController.navigate(onboardingSelectFromMapRoute)

fun NavGraphBuilder.onboardingSelectFromMap(
    isGpsEnabled: Boolean,
    onLoginComplete: () -> Unit
) {
    composable(onboardingSelectFromMapRoute) {
        // The screen's click handler is onLoginComplete itself, so finishing the map pick
        // completes login directly.
        OnboardingSelectFromMap(
            isGpsEnabled = isGpsEnabled,
            onClick = onLoginComplete
        )
    }
}
