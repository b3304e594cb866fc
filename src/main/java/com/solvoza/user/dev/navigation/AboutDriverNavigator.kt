/*
 * Turns eight driver and vehicle values into a navigation to the about-driver screen, renaming
 * some of them on the way, so callers can hold it as a plain function.
 */
package com.solvoza.user.dev.navigation

import androidx.navigation.NavHostController

import com.solvoza.user.feature.booking.navigation.navigateToAboutDriverScreen

internal class AboutDriverNavigator(
    private val navController: NavHostController
) : (String, String, String, String, Int?, String, String, String) -> Unit {

    override fun invoke(driverProfile: String, driverName: String, vehicleName: String,
                        vehicleNumber: String, ratingValue: Int?, drivingSince: String,
                        avgRating: String, ltfrbNumber: String) {
        // ratingValue fills noOfTrips, and a null becomes 0. driverProfile is passed as
        // driverImage and drivingSince as driverSince.
        navController.navigateToAboutDriverScreen(
            driverImage = driverProfile,
            driverName = driverName,
            vehicleName = vehicleName,
            vehicleNumber = vehicleNumber,
            noOfTrips = ratingValue ?: 0,
            avgRating = avgRating,
            driverSince = drivingSince,
            ltfrbNumber = ltfrbNumber
        )
    }

}
