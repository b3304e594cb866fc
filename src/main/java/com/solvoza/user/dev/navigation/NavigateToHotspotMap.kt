/*
 * Two function objects that open the hotspot map screen: the first uses default options, while the
 * second runs the SelectFromMapHotspotPopUpTo block to build the options for this move.
 */
package com.solvoza.user.dev.navigation

import androidx.navigation.NavHostController
import androidx.navigation.navOptions
import com.solvoza.user.feature.booking.navigation.navigateToHotspotMapScreen

internal class NavigateToHotspotMap(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.navigateToHotspotMapScreen()
    }
}

internal class NavigateToHotspotMapFromSelectMap(
    private val navController: NavHostController
): () -> Unit {
    override fun invoke() {
        // navOptions runs the builder once and hands the finished options to this single
        // navigation call.
        navController.navigateToHotspotMapScreen(
            navOptions = navOptions(SelectFromMapHotspotPopUpTo)
        )
    }

}
