/*
 * Sends the rider either to online payment or straight to the ride-completed screen, chosen by the
 * payment URL. Both paths pass the same trip values positionally. The completed path labels the
 * ride "To Pay" and clears the back stack to "home-graph" through HomeGraphNavOptions.
 */
package com.solvoza.user.dev.navigation

import androidx.navigation.NavHostController
import androidx.navigation.navOptions

import com.solvoza.user.feature.booking.navigation.navigateToRideCompletedScreen
import com.solvoza.user.feature.booking.navigation.navigateToWebViewOnlinePayment

internal class RideCompletedOrPaymentNavigator(
    private val navController: NavHostController
) : (String, String, String, String, String, String, String, Int, String, String, String) -> Unit {

    override fun invoke(amount: String, name: String, vehicleName: String, coupon: String,
                        avgRating: String, driverImage: String, phone: String, passengerId: Int,
                        total: String, bookingId: String, paymentUrl: String) {

        // A single-space payment URL means there is no online payment to go through
        if (paymentUrl != " ") {
            // This branch is taken for every URL except a lone space. avgRating is passed before
            // coupon, the reverse of the invoke parameter order, so the positional order must
            // match the callee. The false flag and the three single-space strings fill the
            // trailing parameters.
            navController.navigateToWebViewOnlinePayment(
                amount,
                name,
                vehicleName,
                avgRating,
                coupon,
                passengerId,
                driverImage,
                phone,
                total,
                bookingId,
                paymentUrl,
                false,
                " ",
                " ",
                " "
            )
        } else {
            // passengerId is a non-null Int here, so unlike the paid-online path it needs no
            // default.
            navController.navigateToRideCompletedScreen(
                amount,
                name,
                vehicleName,
                avgRating,
                coupon,
                passengerId,
                driverImage,
                phone,
                total,
                bookingId,
                "To Pay",
                navOptions(HomeGraphNavOptions)
            )
        }
    }

}
