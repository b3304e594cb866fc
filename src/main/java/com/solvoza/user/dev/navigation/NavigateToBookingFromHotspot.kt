/*
 * Function object that opens the booking screen for a given address, passing single-space strings
 * for sourceId, last4 and sourceBrand.
 */
package com.solvoza.user.dev.navigation

import androidx.navigation.NavHostController
import androidx.navigation.navOptions

import com.solvoza.user.feature.booking.navigation.navigateToBookingScreen

internal class NavigateToBookingFromHotspot(
    private val navController: NavHostController
): (String) -> Unit {
    override fun invoke(it: String) {
        // HotspotMapPopUpTo is inclusive, so pressing back from booking does not return to the
        // hotspot map.
        navController.navigateToBookingScreen(
            address = it,
            sourceId = " ",
            last4 = " ",
            sourceBrand = " ",
            navOptions = navOptions(HotspotMapPopUpTo)
        )
    }

}
