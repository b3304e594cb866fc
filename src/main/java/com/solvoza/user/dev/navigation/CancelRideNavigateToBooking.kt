/*
 * Function object that, given an address, first updates the booking view model's ride-cancel
 * matching flow, then opens the booking screen and pops the back stack up to the home graph.
 */
package com.solvoza.user.dev.navigation

import androidx.navigation.NavHostController
import androidx.navigation.navOptions

import com.solvoza.user.feature.booking.navigation.navigateToBookingScreen
import com.solvoza.user.feature.booking.viewModel.BookingViewModel

internal class CancelRideNavigateToBooking(
    private val bookingViewModel: BookingViewModel,
    private val navController: NavHostController
): (String) -> Unit {
    override fun invoke(it: String) {
        // Runs before navigating, so the view model is updated before the booking screen is shown.
        bookingViewModel.rideCanceledMatchingFlow()
        navController.navigateToBookingScreen(
            address = it,
            sourceId = " ",
            last4 = " ",
            sourceBrand = " ",
            navOptions = navOptions(HomeGraphPopUpTo)
        )
    }

}
