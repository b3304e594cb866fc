/*
 * Starts a cash ride. It sets the booking view model's payment method to Cash, asks the view model
 * to create the ride from the pickup, drop-off and stop addresses, then opens the finding-ride
 * screen with the same addresses.
 */
package com.solvoza.user.dev.navigation

import android.content.Context

import androidx.navigation.NavHostController

import com.solvoza.user.feature.booking.navigation.navigateToFindingRideScreen
import com.solvoza.user.feature.booking.viewModel.BookingViewModel

internal class CashRideNavigator(
    private val bookingViewModel: BookingViewModel,
    private val context: Context,
    private val navController: NavHostController
) : (String, String, String) -> Unit {

    override fun invoke(pickupAddress: String, dropAddress: String, stopAddress: String) {
        // This is set before createRide, so any read of paymentMethod during that call sees Cash.
        bookingViewModel.paymentMethod.value = "Cash"
        bookingViewModel.createRide(
            context = context,
            pickup = pickupAddress,
            dropOff = dropAddress,
            stop = stopAddress
        )
        // Navigation runs as soon as createRide returns, and nothing here checks the outcome of
        // that call.
        navController.navigateToFindingRideScreen(
            pickUp = pickupAddress,
            dropOff = dropAddress,
            driverEmpty = false,
            stop = stopAddress
        )
    }

}
