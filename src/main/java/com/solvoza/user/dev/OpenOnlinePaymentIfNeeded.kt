package com.solvoza.user.dev

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.solvoza.user.feature.booking.navigation.navigateToWebViewOnlinePayment

// Opens the online payment screen when a payment URL has been set.
internal suspend fun openOnlinePaymentIfNeeded(
    paymentUrl: MutableState<String>,
    fare: MutableState<String>,
    name: MutableState<String>,
    vehicleName: MutableState<String>,
    avgRating: MutableState<String>,
    couponDiscount: MutableState<String>,
    driverProfileUrl: MutableState<String>,
    phone: MutableState<String>,
    rideId: MutableState<Int>,
    bookingId: MutableState<String>,
    pickup: MutableState<String>,
    dropoff: MutableState<String>,
    stop: MutableState<String>,
    navController: NavHostController,
) {
    // Only an empty string or a single space counts as no URL; other blank strings such as two
    // spaces or a tab still trigger navigation.
    if (paymentUrl.value != "" && paymentUrl.value != " ") {

        // Each call navigates again, so this runs once per URL unless the caller clears paymentUrl
        // afterwards. The fare is passed as both price and total.
        navController.navigateToWebViewOnlinePayment(
            price = fare.value,
            driverName = name.value,
            vehicleName = vehicleName.value,
            avgRating = avgRating.value,
            coupon = couponDiscount.value,
            rideId = rideId.value,
            driverImage = driverProfileUrl.value,
            phone = phone.value,
            total = fare.value,
            bookingId = bookingId.value,
            paymentUrl = paymentUrl.value,
            needFindingRide = true,
            pickUp = pickup.value,
            dropOff = dropoff.value,
            stop = stop.value
        )

    }
}
