/*
 * Function object that opens the booking screen for the chosen address, passing single-space
 * strings for sourceId, last4 and sourceBrand.
 */
package com.solvoza.user.dev.navigation

import androidx.navigation.NavHostController
import androidx.navigation.navOptions

import com.solvoza.user.feature.booking.navigation.navigateToBookingScreen

internal class NavigateToBookingFromSelectMap(
    private val navController: NavHostController
): (String) -> Unit {
    override fun invoke(add: String) {
        // SelectFromMapPopUpTo pops the select-from-map destination itself, so pressing back from
        // booking skips the map picker.
        navController.navigateToBookingScreen(
            address = add,
            sourceId = " ",
            last4 = " ",
            sourceBrand = " ",
            navOptions = navOptions(SelectFromMapPopUpTo)
        )
    }

}
