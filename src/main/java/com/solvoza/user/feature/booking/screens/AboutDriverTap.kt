package com.solvoza.user.feature.booking.screens

import com.solvoza.user.feature.booking.viewModel.ConfirmRideScreenViewModel

/**
 * Opens the driver details screen with fields read from the view model at tap time.
 */
internal class AboutDriverTap(
    private val navToAboutDriver: (profile: String, name: String, model: String, number: String, rides: Int, since: String, rating: String, lftr: String) -> Unit,
    private val confirmViewModel: ConfirmRideScreenViewModel,
) : Function0<Unit> {
    /**
     * Reading the view model on each tap keeps the passed driver data current.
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
