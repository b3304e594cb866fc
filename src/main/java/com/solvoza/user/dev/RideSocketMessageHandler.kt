/*
 * Turns each text message from the ride's booking websocket into screen state and navigation.
 * Every message is parsed twice with the activity's Gson, once as RideAcceptedResponse and once as
 * RideCompletedResponse, and its type field picks a branch. The "driver_data" branch fills the
 * caller's Compose MutableState holders, and the "ride_started", "driver_arrived" and
 * "pwd_coupon_verification" branches read those holders back when they navigate. So those messages
 * show placeholders or the caller's starting values unless "driver_data" came first. Other
 * branches reset booking view model state, restart the ride search or return to the home graph.
 */
package com.solvoza.user.dev

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import androidx.navigation.navOptions
import com.solvoza.user.core.model.response.CreateRideData
import com.solvoza.user.core.model.response.CreateRideResponse
import com.solvoza.user.core.model.response.RideAcceptedResponse
import com.solvoza.user.core.model.response.RideCompletedResponse
import com.solvoza.user.feature.booking.navigation.navigateToConfirmRideScreen
import com.solvoza.user.feature.booking.navigation.navigateToFindingRideScreen
import com.solvoza.user.feature.booking.navigation.navigateToRideCompletedScreen
import com.solvoza.user.feature.booking.navigation.navigateToWebViewOnlinePayment

/**
 * Most constructor parameters are MutableState holders owned by the caller, so values written here
 * reach any composable that reads them. createRideResponse and rideData are fixed ride-creation
 * results that are only read. Because the class implements (String) -> Unit, an instance can be
 * passed wherever a plain message callback is expected.
 */
class RideSocketMessageHandler(
    private val activity: MainActivity,
    private val carType: MutableState<String>,
    private val name: MutableState<String>,
    private val vehicleName: MutableState<String>,
    private val vehicleNumber: MutableState<String>,
    private val fare: MutableState<String>,
    private val createRideResponse: CreateRideResponse,
    private val avgRating: MutableState<String>,
    private val carColor: MutableState<String>,
    private val caseId: MutableState<String>,
    private val caseTitle: MutableState<String>,
    private val driverId: MutableState<Int>,
    private val chatToken: MutableState<String>,
    private val chatWebSocket: MutableState<String>,
    private val finalEta: MutableState<String>,
    private val rideData: CreateRideData,
    private val modelNumber: MutableState<String>,
    private val phone: MutableState<String>,
    private val driverProfileUrl: MutableState<String>,
    private val driverSince: MutableState<String>,
    private val noOfTrips: MutableState<Int>,
    private val ltfrbNumber: MutableState<String>,
    private val pickup: MutableState<String>,
    private val dropoff: MutableState<String>,
    private val rideId: MutableState<Int>,
    private val stop: MutableState<String>,
    private val linkToShare: MutableState<String>,
    private val bannerUrl: MutableState<String>,
    private val bookingId: MutableState<String>,
    private val navController: NavHostController,
    private val couponDiscount: MutableState<String>,
    private val rideCreatedApiCalled: MutableState<Boolean>,
    private val context: Context,
) : (String) -> Unit {

    // Reacts to ride status messages arriving on the booking websocket.
    override operator fun invoke(message: String) {
        // Both parses run for every message, whatever its type. The RideCompletedResponse result
        // is read only in the "ride_completed" branch. Malformed JSON makes fromJson throw, and
        // the exception leaves invoke uncaught.
        val rideAcceptedResponse = activity.gson.fromJson(message, RideAcceptedResponse::class.java)
        val rideCompletedResponse = activity.gson.fromJson(message, RideCompletedResponse::class.java)

        // The type checks are separate ifs, not else-ifs, but each compares against a different
        // literal, so at most one branch runs per message. In this branch the chat socket is
        // connected before the driver fields are copied. Each null field becomes " " or a fixed
        // label, so every later navigation argument is a non-null string.
        if (rideAcceptedResponse.type.equals("driver_data", ignoreCase = true)) {
            activity.bookingViewModel.chatSocketManager.connectWebSocket()
            carType.value = rideAcceptedResponse.data.car.carType ?: " "
            name.value = rideAcceptedResponse.data.fullName ?: "Full name"
            vehicleName.value = rideAcceptedResponse.data.car.company ?: "Company"
            vehicleNumber.value = rideAcceptedResponse.data.car.registrationNumber ?: "ModelNumber"
            // The elvis operator binds only to taxiPriceRange inside the taxi branch. For example,
            // car type "TAXI" matches "taxi" ignoring case and gives the created ride's price
            // range, or " " if that range is null. Any other car type takes the driver message's
            // fareAmount unchanged.
            fare.value =
                if (carType.value.equals("taxi", ignoreCase = true)) createRideResponse.data.taxiPriceRange
                    ?: " " else rideAcceptedResponse.data.fareAmount
            // A missing rating becomes 0, so the stored text is "0" rather than empty.
            avgRating.value = (rideAcceptedResponse.data.avgRating ?: 0).toString()
            carColor.value = rideAcceptedResponse.data.car.color ?: " "
            // caseId and ltfrbNumber below are both filled from the same ltfrbNumber field, while
            // caseTitle comes from ltfrbTitle.
            caseId.value = rideAcceptedResponse.data.ltfrbNumber ?: " "
            caseTitle.value = rideAcceptedResponse.data.ltfrbTitle ?: " "
            driverId.value = rideAcceptedResponse.data.id
            // The chat room token and id come from the ride-creation response, not from the driver
            // message.
            chatToken.value = createRideResponse.data.chatWebsocketRoomToken ?: " "
            chatWebSocket.value = createRideResponse.data.chatWebsocketRoomId ?: " "
            // The ETA is the initial duration from ride creation, as text. The driver message does
            // not update it.
            finalEta.value = rideData.initialRideDurationInMin.toString()
            modelNumber.value = rideAcceptedResponse.data.car.modelNumber ?: " "
            phone.value = rideAcceptedResponse.data.phone ?: " "
            driverProfileUrl.value = rideAcceptedResponse.data.driverImage ?: " "
            driverSince.value = rideAcceptedResponse.data.createdAt ?: " "
            noOfTrips.value = rideAcceptedResponse.data.totalCompletedRides ?: 0
            ltfrbNumber.value = rideAcceptedResponse.data.ltfrbNumber ?: " "

            // Opens the confirm screen with status "REQUESTED" and both the first and third
            // boolean arguments false. launchSingleTop keeps repeated messages from stacking
            // copies of the same destination.
            navController.navigateToConfirmRideScreen(
                pickup.value,
                dropoff.value,
                name.value,
                vehicleName.value,
                vehicleNumber.value,
                fare.value,
                avgRating.value,
                false,
                rideId.value,
                driverId.value!!,
                false,
                rideData.websocketRoomId,
                false,
                finalEta.value,
                phone.value,
                navOptions { launchSingleTop = true },
                chatToken.value,
                chatWebSocket.value,
                stop.value,
                "REQUESTED",
                driverProfileUrl.value,
                driverSince.value,
                noOfTrips.value,
                ltfrbNumber.value,
                linkToShare.value,
                bannerUrl.value,
                bookingId.value,
                carType.value,
                carColor.value,
                caseId.value,
                caseTitle.value,
                modelNumber.value
            )
        }

        // A started ride reuses the stored driver fields but replaces the pickup argument with the
        // driver's current position. For example, latitude 14.5 and longitude 121.0 give
        // "14.5,121.0". The first boolean becomes true and the status becomes "ONGOING".
        if (rideAcceptedResponse.type.equals("ride_started", ignoreCase = true)) {
            val location = rideAcceptedResponse.data.location
            val locationData = "${location.latitude},${location.longitude}"

            navController.navigateToConfirmRideScreen(
                locationData,
                dropoff.value,
                name.value,
                vehicleName.value,
                vehicleNumber.value,
                fare.value,
                avgRating.value,
                true,
                rideId.value,
                driverId.value!!,
                false,
                rideData.websocketRoomId,
                false,
                finalEta.value,
                phone.value,
                navOptions { launchSingleTop = true },
                chatToken.value,
                chatWebSocket.value,
                stop.value,
                "ONGOING",
                driverProfileUrl.value,
                driverSince.value,
                noOfTrips.value,
                ltfrbNumber.value,
                linkToShare.value,
                bannerUrl.value,
                bookingId.value,
                carType.value,
                carColor.value,
                caseId.value,
                caseTitle.value,
                modelNumber.value
            )
        }

        // Before leaving the ride flow, this branch clears chat messages, the applied coupon, the
        // unread counter and the three address text fields in the booking view model.
        if (rideAcceptedResponse.type.equals("ride_completed", ignoreCase = true)) {
            // The coupon discount comes from the completed-ride parse of the same message, and
            // null becomes " ".
            couponDiscount.value = rideCompletedResponse.data.priceBreakup.couponDiscount ?: " "
            activity.bookingViewModel.messages.value = emptyList()
            activity.bookingViewModel.onClickRemoveCoupon()
            activity.bookingViewModel.messageCount.value = 0
            activity.bookingViewModel.pickUpText.value = ""
            activity.bookingViewModel.dropOffText.value = ""
            activity.bookingViewModel.stopsText.value = ""

            // The payment URL is read from the RideAcceptedResponse parse, while the fares come
            // from the RideCompletedResponse parse. A null or empty URL leads to the
            // ride-completed screen labelled "To Pay". Any other value opens the web payment
            // screen with that URL.
            if (rideAcceptedResponse.data.paymentUrl.isNullOrEmpty()) {
                navController.navigateToRideCompletedScreen(
                    rideCompletedResponse.data.priceBreakup.rideFare,
                    name.value,
                    vehicleName.value,
                    avgRating.value,
                    couponDiscount.value,
                    rideId.value,
                    driverProfileUrl.value,
                    phone.value,
                    rideCompletedResponse.data.priceBreakup.totalFare,
                    bookingId.value,
                    "To Pay",
                    navOptions { launchSingleTop = true }
                )
            } else {
                // The web payment route also receives the pickup, drop-off and stop text, which
                // the ride-completed route does not take.
                navController.navigateToWebViewOnlinePayment(
                    rideCompletedResponse.data.priceBreakup.rideFare,
                    name.value,
                    vehicleName.value,
                    avgRating.value,
                    couponDiscount.value,
                    rideId.value,
                    driverProfileUrl.value,
                    phone.value,
                    rideCompletedResponse.data.priceBreakup.totalFare,
                    bookingId.value,
                    rideAcceptedResponse.data.paymentUrl ?: " ",
                    false,
                    pickup.value,
                    dropoff.value,
                    stop.value
                )
            }
        }

        // After a driver cancellation, chat state is cleared and the stop text is rebuilt from the
        // ride data. A replacement ride is requested only while rideCreatedApiCalled is false.
        // When that flag is true, the branch only clears chat and updates the stop.
        if (rideAcceptedResponse.type.equals(
                "ride_cancelled_by_driver",
                ignoreCase = true
            )
        ) {
            activity.bookingViewModel.messages.value = emptyList()
            activity.bookingViewModel.messageCount.value = 0
            val stops = rideData.stops
            // Only the first stop is used. For example, latitude 14.6 and longitude 121.0 give
            // "14.6,121.0", and a null or empty list gives " ".
            if (!stops.isNullOrEmpty()) {
                stop.value =
                    stops[0].latitude.toString() + "," + stops[0].longitude
            } else {
                stop.value = " "
            }
            if (!rideCreatedApiCalled.value) {
                // createRide is called before navigating, so the finding screen opens while the
                // new request is already under way.
                activity.bookingViewModel.createRide(
                    context,
                    pickup.value, dropoff.value, stop.value
                )

                navController.navigateToFindingRideScreen(
                    pickup.value,
                    dropoff.value,
                    false, stop.value
                )
            }
        }
        // Same navigation as "driver_data", except the third boolean is true. No driver fields are
        // refreshed here, so the values stored earlier are shown.
        if (rideAcceptedResponse.type.equals(
                "driver_arrived",
                ignoreCase = true
            )
        ) {

            navController.navigateToConfirmRideScreen(
                pickup.value,
                dropoff.value,
                name.value,
                vehicleName.value,
                vehicleNumber.value,
                fare.value,
                avgRating.value,
                false,
                rideId.value,
                driverId.value!!,
                false,
                rideData.websocketRoomId,
                true,
                finalEta.value,
                phone.value,
                navOptions { launchSingleTop = true },
                chatToken.value,
                chatWebSocket.value,
                stop.value,
                "REQUESTED",
                driverProfileUrl.value,
                driverSince.value,
                noOfTrips.value,
                ltfrbNumber.value,
                linkToShare.value,
                bannerUrl.value,
                bookingId.value,
                carType.value,
                carColor.value,
                caseId.value,
                caseTitle.value,
                modelNumber.value
            )
        }
        // When no driver is found, the room socket is closed and the finding screen opens with its
        // flag set to true. The !! on websocketRoomId throws if the ride data has no room id.
        if (rideAcceptedResponse.type.equals("driver_not_found", ignoreCase = true)) {
            val stops = rideData.stops
            if (!stops.isNullOrEmpty()) {
                stop.value =
                    stops[0].latitude.toString() + "," + stops[0].longitude
            } else {
                stop.value = " "
            }
            activity.bookingViewModel.disconnectSocket(rideData.websocketRoomId!!)
            navController.navigateToFindingRideScreen(
                pickup.value,
                dropoff.value,
                true, stop.value
            )
        }

        // The offered cabs are stored before the socket closes, and a null list becomes empty. The
        // finding screen also receives the created ride's id, or 0 if it is null.
        if (rideAcceptedResponse.type.equals("any_available_cab", ignoreCase = true)) {
            val stops = rideData.stops
            if (!stops.isNullOrEmpty()) {
                stop.value =
                    stops[0].latitude.toString() + "," + stops[0].longitude
            } else {
                stop.value = " "
            }
            activity.bookingViewModel.cabsList.value = rideAcceptedResponse.data.cabs ?: emptyList()
            activity.bookingViewModel.disconnectSocket(rideData.websocketRoomId!!)

            navController.navigateToFindingRideScreen(
                pickup.value,
                dropoff.value,
                true, stop.value, createRideResponse.data.id ?: 0
            )
        }

        // Only the fare changes here, and a null revised fare becomes "" rather than the " " used
        // elsewhere. The confirm screen is then reopened with the arrival flag set to true.
        if (rideAcceptedResponse.type.equals("pwd_coupon_verification", ignoreCase = true)) {
            fare.value = rideAcceptedResponse.data.revisedRideFare ?: ""

            navController.navigateToConfirmRideScreen(
                pickup.value,
                dropoff.value,
                name.value,
                vehicleName.value,
                vehicleNumber.value,
                fare.value,
                avgRating.value,
                false,
                rideId.value,
                driverId.value!!,
                false,
                rideData.websocketRoomId,
                true,
                finalEta.value,
                phone.value,
                navOptions { launchSingleTop = true },
                chatToken.value,
                chatWebSocket.value,
                stop.value,
                "REQUESTED",
                driverProfileUrl.value,
                driverSince.value,
                noOfTrips.value,
                ltfrbNumber.value,
                linkToShare.value,
                bannerUrl.value,
                bookingId.value,
                carType.value,
                carColor.value,
                caseId.value,
                caseTitle.value,
                modelNumber.value
            )
        }

        // After a failed connection, the ongoing ride details are requested again. The home graph
        // is then opened with popUpTo(0) inclusive, which removes the existing back stack entries
        // so Back does not return to the booking screens.
        if (rideAcceptedResponse.type.equals("connection_failed", ignoreCase = true)) {
            activity.homeViewModel.getOngoingRideDetails()
            navController.navigate("home-graph", navOptions { popUpTo(0) { inclusive = true } })
        }
    }
}
