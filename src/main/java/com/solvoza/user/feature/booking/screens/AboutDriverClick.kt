package com.solvoza.user.feature.booking.screens

import com.solvoza.user.feature.booking.viewModel.ConfirmRideScreenViewModel

/**
 * Opens the driver details screen with driver and vehicle fields read at click time.
 */
internal class AboutDriverClick(
    private val navToAboutDriver: (profile: String, name: String, model: String, number: String, rides: Int, since: String, rating: String, lftr: String) -> Unit,
    private val confirmViewModel: ConfirmRideScreenViewModel,
) : Function0<Unit> {
    /**
     * Values are read when clicked, not when this handler is built, so the latest driver data is
     * passed.
     */
    override fun invoke() {
                    // Use the confirmViewModel dynamically
                    navToAboutDriver(
                        confirmViewModel.driverImage, // Pass driver image using confirmViewModel
                        confirmViewModel.name, // Pass driver name using confirmViewModel
                        confirmViewModel.vehicleName, // Pass model using confirmViewModel
                        confirmViewModel.vehicleNumber, // Pass number using confirmViewModel
                        confirmViewModel.noOfTrips, // Pass rides using confirmViewModel
                        confirmViewModel.since, // Pass since using confirmViewModel
                        confirmViewModel.avgRating, // Pass rating using confirmViewModel
                        confirmViewModel.ltfrbNumber, // Pass lftr using confirmViewModel
                    )
                }
}
