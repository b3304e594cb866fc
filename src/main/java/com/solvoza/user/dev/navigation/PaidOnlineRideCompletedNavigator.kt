/*
 * Opens the ride-completed screen for a ride paid online, passing the ten trip values through with
 * a fixed payment label. The back stack is cleared up to and including "home-graph" through
 * HomeGraphOptions.
 */
package com.solvoza.user.dev.navigation

import androidx.navigation.NavHostController
import androidx.navigation.navOptions

import com.solvoza.user.feature.booking.navigation.navigateToRideCompletedScreen

internal class PaidOnlineRideCompletedNavigator(
    private val navController: NavHostController
) : (String?, String, String, String?, String?, Int?, String?, String?, String?, String?) -> Unit {

    override fun invoke(amount: String?, driverName: String, vehicleName: String,
                        avgRating: String?, coupon: String?, passengerId: Int?, driverImage: String?,
                        phone: String?, total: String?, bookingId: String?) {
        // The arguments are positional, so their order must follow navigateToRideCompletedScreen's
        // parameters. A null passengerId becomes 0. The label "Paid Online " ends with a space, so
        // any comparison against it must include that space.
        navController.navigateToRideCompletedScreen(
            amount,
            driverName,
            vehicleName,
            avgRating,
            coupon,
            passengerId ?: 0,
            driverImage,
            phone,
            total,
            bookingId,
            "Paid Online ",
            navOptions(HomeGraphOptions)
        )
    }

}
