/*
 * Adapts a one-argument address callback into a move to the booking screen, passing a single space
 * for each of the other three arguments.
 */
package com.solvoza.user.dev.navigation

import androidx.navigation.NavHostController
import com.solvoza.user.feature.booking.navigation.navigateToBookingScreen

internal class NavigateToBookingAddress(private val navController: NavHostController) : (String) -> Unit {
    override fun invoke(address: String) {
        navController.navigateToBookingScreen(address = address, sourceId = " ",
            last4 = " ", sourceBrand = " ")
    }
}
