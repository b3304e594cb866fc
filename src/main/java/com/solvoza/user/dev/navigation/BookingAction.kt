/*
 * Five-string function object that opens the booking screen after popping any earlier booking
 * entry off the back stack.
 */
package com.solvoza.user.dev.navigation

import androidx.navigation.NavHostController
import androidx.navigation.navOptions

import com.solvoza.user.feature.booking.navigation.navigateToBookingScreen

internal class BookingAction(private val navController: NavHostController) : (String, String,String, String, String) -> Unit {
    override fun invoke(add: String, payment: String,
                        source: String, last4:String, sourceBrand:String, ) {
        // The callback receives add before payment, but payment is passed first here, so callers
        // must supply add as the first argument.
        navController.navigateToBookingScreen(
            payment,
            add,
            source,
            last4,
            sourceBrand,
            true,
            navOptions(BookingPopUpOptions))
    }
}
