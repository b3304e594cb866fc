/*
 * Turns a create-ride response into screen state. Coordinates become "lat,lng" strings, missing
 * text becomes a single space and a missing id becomes 0. The chat room id and token go into the
 * booking view model, and its ride flags are reset. The socket callback is built from the same
 * MutableState objects and the raw response, so later socket messages overwrite what this step
 * wrote. Every write here happens before initRideSocket is called.
 */
package com.solvoza.user.dev

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.solvoza.user.core.model.response.CreateRideResponse
import com.solvoza.user.feature.booking.state.BookARideState

/**
 * Handles a create-ride response. It copies fields into shared Compose state, then starts the ride
 * socket with a RideSocketMessageHandler that writes into the same state holders.
 */
class RideCreatedHandler(
    private val pickup: MutableState<String>,
    private val dropoff: MutableState<String>,
    private val bookingId: MutableState<String>,
    private val stop: MutableState<String>,
    private val linkToShare: MutableState<String>,
    private val bannerUrl: MutableState<String>,
    private val activity: MainActivity,
    private val rideId: MutableState<Int>,
    private val paymentUrl: MutableState<String>,
    private val carType: MutableState<String>,
    private val name: MutableState<String>,
    private val vehicleName: MutableState<String>,
    private val vehicleNumber: MutableState<String>,
    private val fare: MutableState<String>,
    private val avgRating: MutableState<String>,
    private val carColor: MutableState<String>,
    private val caseId: MutableState<String>,
    private val caseTitle: MutableState<String>,
    private val driverId: MutableState<Int>,
    private val chatToken: MutableState<String>,
    private val chatWebSocket: MutableState<String>,
    private val finalEta: MutableState<String>,
    private val modelNumber: MutableState<String>,
    private val phone: MutableState<String>,
    private val driverProfileUrl: MutableState<String>,
    private val driverSince: MutableState<String>,
    private val noOfTrips: MutableState<Int>,
    private val ltfrbNumber: MutableState<String>,
    private val navController: NavHostController,
    private val couponDiscount: MutableState<String>,
    private val rideCreatedApiCalled: MutableState<Boolean>,
    private val context: Context
) : (CreateRideResponse) -> Unit {

    override fun invoke(it: CreateRideResponse) {
        val data = it.data
        // A null location does not fail here, because the template prints "null" for each missing
        // part, giving "null,null".
        pickup.value = "${data.pickupLocation?.latitude},${data.pickupLocation?.longitude}"
        dropoff.value = "${data.dropoffLocation?.latitude},${data.dropoffLocation?.longitude}"
        bookingId.value = data.bookingId ?: " "

        // Only the first stop is kept. With stops [(14.5,121.0),(14.6,121.1)], stop becomes
        // "14.5,121.0". A null or empty list gives " ".
        if (!data.stops.isNullOrEmpty()) {
            stop.value = "${data.stops!![0].latitude},${data.stops!![0].longitude}"
        } else {
            stop.value = " "
        }

        linkToShare.value = it.data.shareRideLink ?: " "
        bannerUrl.value = it.data.bannerUrl ?: " "

        // The room id and token are written to the view model. The chatWebSocket and chatToken
        // holders passed in are only handed on to the socket handler.
        activity.bookingViewModel.chatWebSocket.value =
            it.data.chatWebsocketRoomId ?: " "
        // isRideCreated is reset to false and bookARideState is set to Loading before the socket
        // opens.
        activity.bookingViewModel.isRideCreated.value = false
        activity.bookingViewModel.chatRoomToken.value =
            it.data.chatWebsocketRoomToken ?: " "

        activity.bookingViewModel.bookARideState = BookARideState.Loading
        // A missing ride id is stored as 0.
        rideId.value = it.data.id ?: 0
        paymentUrl.value = it.data.paymentUrl ?: " "
        // The handler gets the same state holders plus the response and its data, so whatever it
        // writes shows up in the state this method just filled.
        val callback = RideSocketMessageHandler(
            activity,
            carType = carType,
            name = name,
            vehicleName = vehicleName,
            vehicleNumber = vehicleNumber,
            fare = fare,
            createRideResponse = it,
            avgRating = avgRating,
            carColor = carColor,
            caseId = caseId,
            caseTitle = caseTitle,
            driverId = driverId,
            chatToken = chatToken,
            chatWebSocket = chatWebSocket,
            finalEta = finalEta,
            rideData = data,
            modelNumber = modelNumber,
            phone = phone,
            driverProfileUrl = driverProfileUrl,
            driverSince = driverSince,
            noOfTrips = noOfTrips,
            ltfrbNumber = ltfrbNumber,
            pickup = pickup,
            dropoff = dropoff,
            rideId = rideId,
            stop = stop,
            linkToShare = linkToShare,
            bannerUrl = bannerUrl,
            bookingId = bookingId,
            navController = navController,
            couponDiscount = couponDiscount,
            rideCreatedApiCalled = rideCreatedApiCalled,
            context = context
        )
        // websocketRoomId must be present. A null value throws NullPointerException after all the
        // state above has been written, and the socket is never started.
        activity.bookingViewModel.initRideSocket(data.websocketRoomId!!, callback)
    }
}
