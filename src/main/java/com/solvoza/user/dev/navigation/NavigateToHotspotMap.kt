package com.solvoza.user.dev.navigation

import androidx.navigation.NavHostController
import com.solvoza.user.feature.booking.navigation.navigateToHotspotMapScreen

/**
 * Reusable callback that opens the hotspot map screen.
 */
private class NavigateToHotspotMap(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.navigateToHotspotMapScreen()
    }
}
