/*
 * Creates a ride through the booking view model from the pickup and drop-off locations, then opens
 * the finding-ride screen with those two locations and the stop.
 */
package com.solvoza.user.dev.navigation

import android.content.Context

import androidx.navigation.NavHostController

import com.solvoza.user.feature.booking.navigation.navigateToFindingRideScreen
import com.solvoza.user.feature.booking.viewModel.BookingViewModel

internal class CreateRideAndFindNavigator(
    private val bookingViewModel: BookingViewModel,
    private val context: Context,
    private val navController: NavHostController
) : (String, String, String) -> Unit {

    override fun invoke(pickLocation: String, dropLocation: String, stopLocation: String) {
        // stopLocation is not given to createRide here; it only reaches the finding-ride screen.
        // paymentMethod keeps whatever value it already had.
        bookingViewModel.createRide(
            context = context,
            pickup = pickLocation,
            dropOff = dropLocation
        )
        navController.navigateToFindingRideScreen(
            pickUp = pickLocation,
            dropOff = dropLocation,
            driverEmpty = false,
            stop = stopLocation
        )
    }

}
