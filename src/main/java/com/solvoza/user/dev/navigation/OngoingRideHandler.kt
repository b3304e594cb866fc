/*
 * Resumes a ride the user already has by sending navigation to the screen that matches its driver,
 * status and payment fields. It first copies the pickup, dropoff and first-stop addresses into
 * BookingViewModel. It then takes one of five branches: back to ride search, the cash completion
 * screen, the online payment web view, cancelling an unpaid requested ride, or the confirm-ride
 * screen with chat restored. Every branch ends by replacing HomeScreenViewModel's
 * ongoingRideDetails with an empty OngoingRideDetailsResponse.
 */
package com.solvoza.user.dev.navigation

import androidx.navigation.NavHostController
import androidx.navigation.navOptions

import com.solvoza.user.core.model.response.OngoingRideDetails
import com.solvoza.user.core.model.response.OngoingRideDetailsResponse
import com.solvoza.user.feature.booking.navigation.navigateToConfirmRideScreen
import com.solvoza.user.feature.booking.navigation.navigateToFindingRideScreen
import com.solvoza.user.feature.booking.navigation.navigateToRideCompletedScreen
import com.solvoza.user.feature.booking.navigation.navigateToWebViewOnlinePayment
import com.solvoza.user.feature.booking.viewModel.BookingViewModel
import com.solvoza.user.feature.booking.viewModel.HomeScreenViewModel

class OngoingRideHandler(val bookingViewModel: BookingViewModel, val navController: NavHostController,val homeScreenViewModel:HomeScreenViewModel) :
    (OngoingRideDetails) -> Unit {
    override fun invoke(rideDetails: OngoingRideDetails) {
        // Missing addresses become empty strings here, while most fallbacks further down use a
        // single space instead.
        bookingViewModel.pickUpText.value = rideDetails.pickupLocation?.addressText ?: ""
        bookingViewModel.dropOffText.value = rideDetails.dropoffLocation?.addressText?:""

        // Only the first stop is copied; with no stops, stopsText keeps its earlier value.
        if(rideDetails.stops!=null && rideDetails.stops.isNotEmpty()){
            bookingViewModel.stopsText.value = rideDetails.stops?.get(0)?.addressText?:""
        }
        // Branches are checked in order and the first match wins; string comparisons ignore case.
        // A missing driver id with either cash payment or a completed payment sends the user back
        // to ride search, for example driver id null with paymentMethod "CASH".
        if(rideDetails.driverDetails.id==null && ( rideDetails.paymentMethod.equals("cash",true)||
                    rideDetails.paymentStatus.equals("completed",true))){
            // Coordinates travel as "lat,lng" strings; a null location renders as "null,null", a
            // missing stop as a single space, and a null ride id as 0.
            navController.navigateToFindingRideScreen("${rideDetails.pickupLocation?.latitude},${rideDetails.pickupLocation?.longitude}",
                "${rideDetails.dropoffLocation?.latitude},${rideDetails.dropoffLocation?.longitude}",
                false, if (rideDetails.stops!=null && rideDetails.stops.isNotEmpty()) "${rideDetails.stops?.get(0)?.latitude}," +
                        "${rideDetails.stops?.get(0)?.longitude}" else " ",rideDetails.id?:0)
            homeScreenViewModel.ongoingRideDetails.value=OngoingRideDetailsResponse()
        }else if(rideDetails.status.equals("completed",true)
            && rideDetails.paymentMethod.equals("cash",true)){
            // A completed cash ride opens the completion screen labelled "To Pay"; popUpTo without
            // inclusive keeps the home-graph entry beneath it on the back stack.
            navController.navigateToRideCompletedScreen(
                rideDetails.priceBreakup.rideFare
                , rideDetails.driverDetails.name?:" ",rideDetails.car.company?:" ",
                rideDetails.driverDetails.avgRating?:" ",rideDetails.priceBreakup.couponDiscount?:" ",
                rideDetails.id?:0,rideDetails.driverDetails.driverImageUrl?:" ",
                rideDetails.driverDetails.phone?:" ",
                rideDetails.priceBreakup.totalFare,rideDetails.bookingId,
                "To Pay",navOptions {popUpTo("home-graph"){} })
            homeScreenViewModel.ongoingRideDetails.value=OngoingRideDetailsResponse()
        }else if(rideDetails.status.equals("completed",true)
            && !rideDetails.paymentMethod.equals("cash",true) && rideDetails.paymentStatus?.equals("completed",true) == false
        ){
            // Reached for a completed non-cash ride whose paymentStatus is non-null and not
            // "completed"; a null paymentStatus makes the == false test fail, so that ride falls
            // through to the final branch.
            navController.navigateToWebViewOnlinePayment(
                rideDetails.priceBreakup.rideFare
                , rideDetails.driverDetails.name?:" ",rideDetails.car.company?:" ",
                rideDetails.driverDetails.avgRating?:" ",
                rideDetails.priceBreakup.couponDiscount,
                rideDetails.id?:0,rideDetails.driverDetails.driverImageUrl?:" ",
                rideDetails.driverDetails.phone?:" ",
                rideDetails.priceBreakup.totalFare?:" ",rideDetails.bookingId," ",
                false,
                "${rideDetails.pickupLocation?.latitude},${rideDetails.pickupLocation?.longitude}",
                "${rideDetails.dropoffLocation?.latitude},${rideDetails.dropoffLocation?.longitude}",
                if (rideDetails.stops!=null && rideDetails.stops.isNotEmpty()) "${rideDetails.stops?.get(0)?.latitude}," +
                            "${rideDetails.stops?.get(0)?.longitude}" else " ")

            homeScreenViewModel.ongoingRideDetails.value=OngoingRideDetailsResponse()
        }else if(rideDetails.status.equals("requested",true)
            && !rideDetails.paymentMethod.equals("cash",true)
            && rideDetails.paymentStatus?.equals("completed",true) == false){
            // An unpaid non-cash ride still in "requested" status is cancelled; rideId is set
            // first so it holds this ride's id when rideCanceledMatchingFlow runs.
            bookingViewModel.rideId.value=rideDetails.id?:0
            bookingViewModel.rideCanceledMatchingFlow()
            homeScreenViewModel.ongoingRideDetails.value=OngoingRideDetailsResponse()
        } else {
            // Ride still active: reconnect the chat and resume on the confirm-ride screen
            bookingViewModel.chatWebSocket.value = rideDetails.chatRoomId?:" "
            // Chat room id, token and ride id are all set before connectWebSocket is called; null
            // values become a single space or 0.
            bookingViewModel.chatRoomToken.value = rideDetails.chatRoomToken?:" "
            bookingViewModel.rideId.value = rideDetails.id?:0
            bookingViewModel.chatSocketManager.connectWebSocket()

            // History is appended to the current messages without clearing them; a sender of
            // "driver" in any case maps to false and any other sender to true, so a driver message
            // "hi" yields Pair("hi", false).
            rideDetails.chatHistory?.let {
                for (chatMessage in it) {
                    if (chatMessage.sender.equals("driver",true))
                        bookingViewModel.messages.value += Pair(chatMessage.message, false)
                    else {
                        bookingViewModel.messages.value += Pair(chatMessage.message, true)
                    }
                }
            }
            // Taxi rides show taxiPriceRange and other car types show fareAmount; the ongoing flag
            // is true only for status "ongoing", and the inclusive popUpTo removes home-graph
            // itself from the back stack.
            navController.navigateToConfirmRideScreen(
                "${rideDetails.pickupLocation?.latitude},${rideDetails.pickupLocation?.longitude}",
                "${rideDetails.dropoffLocation?.latitude},${rideDetails.dropoffLocation?.longitude}",
                rideDetails.driverDetails.name ?: " ",
                rideDetails.car.company ?: " ",
                rideDetails.car.registrationNumber?:" ",
                if(rideDetails.car.carType.equals("taxi",true))
                      rideDetails.taxiPriceRange ?: " "
                    else rideDetails.fareAmount,rideDetails.driverDetails.avgRating?:" ",
                rideDetails.status.equals("ongoing",true),
                rideDetails.id?:0,rideDetails.driverDetails.id?:0, true ,
                rideDetails.roomId?:" ", false, "${rideDetails.initialRideDurationInMin}",
                rideDetails.driverDetails.phone,
                navOptions {popUpTo("home-graph"){inclusive=true} },
                rideDetails.chatRoomToken?:" ",rideDetails.chatRoomId?:" "
                ,if (rideDetails.stops!=null && rideDetails.stops.isNotEmpty()) "${rideDetails.stops?.get(0)?.latitude}," +
                        "${rideDetails.stops?.get(0)?.longitude}" else " ",rideDetails.status?:" ",
                rideDetails.driverDetails.driverImageUrl?:" ",
                rideDetails.driverDetails.createdAt?:"since",
                rideDetails.driverDetails.totalCompletedRides?:0,
                rideDetails.driverDetails.ltfrbNumber?:"LTFRB Number",
                rideDetails.shareRideLink?:" ",
                rideDetails.bannerUrl?:" ",rideDetails.bookingId?:" ",
                rideDetails.car.carType?:" ",
                rideDetails.car.color?:" ",
                rideDetails.driverDetails.ltfrbNumber?:" ",
                rideDetails.driverDetails.ltfrbTitle?:" ",
                rideDetails.car.modelNumber?:" "
            )
            homeScreenViewModel.ongoingRideDetails.value=OngoingRideDetailsResponse()
        }

    }

}
