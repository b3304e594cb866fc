/*
 * Declares the booking flow's Compose navigation: a home graph plus destinations for booking,
 * finding a ride, the confirmed ride, ride completion, cancelling, picking from a map, hotspots,
 * driver details and an online payment web view. Each screen comes as a pair: a NavController
 * extension builds a slash-separated path from its values, and a NavGraphBuilder extension
 * registers the matching pattern, declares each placeholder's type, reads the values back from the
 * back stack entry and hands them to the screen. The caller passes in shared BookingViewModel and
 * HomeScreenViewModel instances, so several destinations work on the same state. Trip points
 * travel either as "lat,lng" text or as one "+"-joined list of coordinates, and several
 * destinations convert between the two so the result can be fed back into the booking route.
 */
package com.solvoza.user.feature.booking.navigation

import android.net.Uri
import androidx.compose.runtime.remember
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navigation
import com.google.android.gms.maps.model.LatLng
import com.solvoza.user.core.model.response.CreateRideResponse
import com.solvoza.user.core.model.response.OngoingRideDetails
import com.solvoza.user.core.util.location.LocationUtils
import com.solvoza.user.feature.booking.viewModel.BookingViewModel
import com.solvoza.user.feature.booking.viewModel.HomeScreenViewModel
import com.solvoza.user.feature.booking.WebViewPaymentScreen
import com.solvoza.user.feature.booking.screens.AboutDriverScreen
import com.solvoza.user.feature.booking.screens.BookingScreen
import com.solvoza.user.feature.booking.screens.CancelScreen
import com.solvoza.user.feature.booking.screens.ConfirmRideScreen
import com.solvoza.user.feature.booking.screens.FindingRideScreen
import com.solvoza.user.feature.booking.screens.HomeScreen
import com.solvoza.user.feature.booking.screens.HotspotMapScreen
import com.solvoza.user.feature.booking.screens.RideCompleted
import com.solvoza.user.feature.booking.screens.SelectFromMapScreen

/**
 * Route names. Each is the first path segment, and a destination's pattern appends its
 * placeholders after it, so a navigate call and its registered pattern must list segments in the
 * same order.
 */
const val homeScreenGraph = "home-graph"
const val homeScreenRoute = "home"
const val bookingScreenRoute = "booking"
const val findingRideScreen = "find-ride"
const val confirmRideRoute = "confirm_ride"
const val rideCompletedScreenRoute = "ride-completed"
const val cancelScreenRoute = "cancel-ride"
const val selectFromMapScreenRoute = "select-from-map"
const val hotspotMapScreenRoute = "hotspot-map"
const val aboutDriverScreenRoute = "about-driver"
const val webViewOnlineRoute = "web-view-online-screen"

/**
 * Argument keys are both the {placeholder} names inside route patterns and the keys read from the
 * back stack entry's arguments. Several routes reuse the same key, and each composable declares
 * its own type for it: RIDE_ID is IntType and FARE_ARG is StringType in every route that uses
 * them.
 */
const val DRIVER_NAME_ARG = "driver_name"
const val VEHICLE_NUMBER_ARG = "vehicle_number"
const val VEHICLE_NAME_ARG = "vehicle_name"
const val PICKUP_ARG = "pickup"
const val DROPOFF_ARG = "dropoff"
const val STOP_ARG = "stop_arg"
const val PRICE_ARG = "price"
const val FARE_ARG = "fare"
const val AVG_RATING_ARG = "avg_rating"
const val CAB_ARRIVED_ARG = "cab_arrived"
const val RIDE_ID = "rideId"
const val DRIVER_ID = "driverId"
const val IS_FROM_ONGOING_API = "ongoing-ride"
const val DRIVER_ARRIVED = "driver_arrived"
const val FINAL_ETA = "final_eta"
const val RIDE_WEB_SOCKET_ID = "ride_webSocketId"
const val COUPON_ARG = "coupon"
const val PHONE_ARG = "phone_arg"
const val PAYMENT_MODE_CHANGE = "payment-mode"
const val SELECTED_PAYMENT_MODE = "selected-payment-mode"
const val TO_PAY_ARG = "to-pay-arg"
const val SOURCE_ID_ARG = "source-id-arg"
const val PAYMENT_URL_ARG = "payment-url"
const val LAST_4_ARG = "last-4-arg"
const val SOURCE_BRAND_ARG = "source-brand"
const val FINDING_RIDE_BOOLEAN = "finding_ride"
const val CHAT_TOKEN = "chatToken"
const val CHAT_WEBSOCKET = "chatWebsocket"
const val MIN_PRICE_ARG = "min_price"
const val MAX_PRICE_ARG = "max_price"
const val DRIVER_PROFILE = "driver_profile"
const val STATUS_ARG = "status_arg"
const val IS_FROM_RIDE_COMPLETED = "is-from-ride-completed"
const val DRIVER_PROFILE_URL_ARG = "profile_pic_arg"
const val DRIVER_EMPTY_ARG = "driver_empty"
const val CASE_ID = "caseId"
const val CAR_TYPE = "car-type"
const val CASE_ID_TITLE = "caseIdTitle"

const val MODEL_NUMBER = "model-number"
const val LTFRB_NUMBER_ARG = "ltfrb"
const val LINK_TO_SHARE_ARG = "link_to_share_arg"
const val CAR_COLOR = "carColor"

const val BANNER_URL_ARG = "banner_url_arg"

const val DRIVER_SINCE_ARG = "since"
const val NO_OF_TRIPS_ARG = "no_of_trips"
const val NAME_ARG = "name"
const val BOOKING_ID_ARG = "booking_id_arg"
/**
 * The map picker receives latitude and longitude as text segments, together with three Boolean
 * flags that mark which point is being chosen.
 */
const val LAT_ARG = "lat-arg"
const val LONG_ARG = "long-arg"
const val IS_SELECTING_STOPS = "selecting-stop-arg"
const val IS_SELECTING_PICKUP = "selecting-pickup-arg"
const val IS_SELECTING_DROPOFF = "selecting-dropoff-arg"
/**
 * Navigates to the graph's route rather than to homeScreenRoute, so the graph opens at its start
 * destination, the home screen. launchSingleTop keeps a second copy off the top of the back stack
 * when it is already there.
 */
fun NavController.navigateToHomeScreenGraph(navOptions: NavOptions? = null) {
    // The passed options are ignored; the graph is always opened with its own options.
    this.navigate(homeScreenGraph, androidx.navigation.navOptions {
        launchSingleTop = true
    })
}
/**
 * Registers the nested graph whose start destination is the home screen. The flags, view models
 * and callbacks are captured when the graph is built and handed straight to HomeScreen;
 * isFromRideCompleted is asked each time home is shown.
 * nestedGraphs runs inside the same navigation block, so whatever the caller registers there
 * becomes a destination of this graph.
 */
fun NavGraphBuilder.homeScreenGraph(
    isGpsEnabled:Boolean,
    isFromRideCompleted: () -> Boolean,
    onClickChangeLocation: () -> Unit,
    onHotspotBookingLocation:() -> Unit,
    onBookingLocation: (String) -> Unit,
    isRideOngoing: (OngoingRideDetails) -> Unit,
    navigateToAddFav: (String) -> Unit,
    nestedGraphs: NavGraphBuilder.() -> Unit,
    homeScreenViewModel: HomeScreenViewModel,
    bookingViewModel: BookingViewModel,
    onClickSelectFromMap: (String, String, Boolean, Boolean, Boolean) -> Unit,
    fullName: String,
) {
    navigation(startDestination = homeScreenRoute, route = homeScreenGraph) {
        composable(homeScreenRoute) {
            // Keying remember on the callback keeps the same lambda instance across recompositions
            // until navigateToAddFav itself changes, so HomeScreen receives a stable parameter.
            val navigateToAddFavAction = remember(navigateToAddFav) {
                { lat: String ->
                    navigateToAddFav(lat)
                }
            }
            HomeScreen(
                isGpsEnabled = isGpsEnabled,
                isFromRideCompleted = isFromRideCompleted(),
                viewModel = homeScreenViewModel,
                bookingViewModel = bookingViewModel,
                onClickChangeLocation = onClickChangeLocation,
                onBookingLocation = onBookingLocation,
                onHotspotBookingLocation = onHotspotBookingLocation,
                isRideOngoing = isRideOngoing,
                navigateToAddFav = navigateToAddFavAction,
                onClickSelectFromMap = onClickSelectFromMap,
                fullName = fullName
            )
        }
        // Runs inside the graph block after the home composable is added, so every destination
        // registered here belongs to homeScreenGraph.
        nestedGraphs()
    }
}


/**
 * Builds booking/address/sourceId/last4/sourceBrand/paymentModeChange/paymentMode. address must be
 * in the "+"-joined coordinate form that bookingScreen splits, with four or six numbers. The
 * default paymentMode of a single space means no mode was chosen, and bookingScreen turns it into
 * Cash. String interpolation writes a null argument into the path as the text null.
 */
fun NavController.navigateToBookingScreen(paymentMode: String? = " ", address: String?, sourceId: String?, last4: String?, sourceBrand:String?, paymentModeChange: Boolean = false, navOptions: NavOptions? = null) {
    this.navigate("$bookingScreenRoute/$address/$sourceId/$last4/$sourceBrand/$paymentModeChange/$paymentMode",navOptions)
}
/**
 * Registers the booking destination. It splits the coordinate list into pickup, optional stop and
 * dropoff, copies the payment values into BookingViewModel, and wires callbacks that report the
 * separate points, or the original coordinate list, back to the caller.
 */
fun NavGraphBuilder.bookingScreen(
    onGoHomeClick: () -> Unit,
    onSwipe:(String,String,String) -> Unit,
    onBackClick:() -> Unit,
    viewModel: BookingViewModel,
    onPaymentChangeClick:(String) -> Unit,
    onClickInstruction:(String) -> Unit,
) {
    // Six segments follow the route name, in the order navigateToBookingScreen writes them. The
    // PAYMENT_MODE_CHANGE segment must read true or false for BoolType to parse it.
    composable(
        route = "$bookingScreenRoute/{$PICKUP_ARG}/{$SOURCE_ID_ARG}/{$LAST_4_ARG}/{$SOURCE_BRAND_ARG}/{$PAYMENT_MODE_CHANGE}/{$SELECTED_PAYMENT_MODE}",
        arguments = listOf(
            navArgument(name = PICKUP_ARG) {
                nullable = false
                type = NavType.StringType
            },
            navArgument(name = SOURCE_ID_ARG) {
                nullable = false
                type = NavType.StringType
            },
            navArgument(name = LAST_4_ARG) {
                nullable = false
                type = NavType.StringType
            },
            navArgument(name = SOURCE_BRAND_ARG) {
                nullable = false
                type = NavType.StringType
            },
            navArgument(name = PAYMENT_MODE_CHANGE) {
                nullable = false
                type = NavType.BoolType
            },
            navArgument(name = SELECTED_PAYMENT_MODE) {
                nullable = false
                type = NavType.StringType
            },
        )
    ) { backStackEntry ->

        val pickupDropOffArg = backStackEntry.arguments?.getString(PICKUP_ARG) ?: ""
        val sourceId = backStackEntry.arguments?.getString(SOURCE_ID_ARG) ?: ""
        val last4 = backStackEntry.arguments?.getString(LAST_4_ARG) ?: ""
        val sourceBrand = backStackEntry.arguments?.getString(SOURCE_BRAND_ARG) ?: ""
        val selectedPaymentName = backStackEntry.arguments?.getString(SELECTED_PAYMENT_MODE) ?: ""
        // Bundle.getBoolean returns false for a missing key, so the elvis default only matters
        // when the whole arguments bundle is absent.
        val paymentModeChange = backStackEntry.arguments?.getBoolean(PAYMENT_MODE_CHANGE) ?: false

        // "+"-joined coordinates: pickup, optional stop, dropoff
        val latLngList = pickupDropOffArg.split("+")
        // With four parts, 14.5+121.0+14.6+121.1 gives pickup 14.5,121.0, dropoff 14.6,121.1 and a
        // stop left as a single space. With six parts, the middle pair becomes the stop and parts
        // 4 and 5 the dropoff. Any size other than six takes the four-part branch, so the list
        // needs at least four parts.
        val pickupArg = latLngList[0] + "," + latLngList[1]
        var stopArg = " "
        val dropoffArg = if(latLngList.size == 6){
            stopArg = latLngList[2] + "," + latLngList[3]
            latLngList[4] + "," + latLngList[5]
        }else{
            latLngList[2] + "," + latLngList[3]
        }
        // These writes run during composition. Each time this destination recomposes, the view
        // model's payment fields are set again from the route values.
        viewModel.sourceId.value = sourceId
        viewModel.paymentMethodChange.value = paymentModeChange
        // A single space in the selected mode falls back to Cash. A single space in last4 or
        // sourceBrand becomes empty text.
        viewModel.paymentMethod.value = if(selectedPaymentName == " ") "Cash" else selectedPaymentName
        viewModel.last4.value = if(last4 == " ") "" else last4
        viewModel.sourceBrand.value = if(sourceBrand == " ") "" else sourceBrand
        // onSwipe receives pickup, dropoff and stop as "lat,lng" text. The stop is a single space
        // when the list had only four parts.
        val swipeAction = { onSwipe(pickupArg,dropoffArg,stopArg) }
        // Keyed on the raw coordinate list, so a new list rebuilds the lambda. The payment
        // callback gets the untouched "+"-joined text, which can be passed back into
        // navigateToBookingScreen.
        val onPaymentChangeClickAction = remember(onPaymentChangeClick,pickupDropOffArg) {
            { onPaymentChangeClick(pickupDropOffArg) }
        }

        BookingScreen(
            isCabTypeSelectedArg = paymentModeChange,
            viewModel = viewModel,
            pickup = pickupArg,
            stop = stopArg,
            dropOff = dropoffArg,
            onSwipe = swipeAction,
            onGoHomeClick = onGoHomeClick,
            onBackClick = onBackClick,
            onPaymentChangeClick = onPaymentChangeClickAction,
            onClickInstruction = onClickInstruction,
        )

    }
}
/**
 * Writes pickUp, dropOff, driverEmpty, stop and rideId as path segments. driverEmpty must read as
 * true or false and rideId, which defaults to 0, as an integer to match the pattern's types. A
 * stop of a single space means there is no stop.
 */
fun NavController.navigateToFindingRideScreen(pickUp: String?,dropOff: String?,driverEmpty:Boolean?,stop:String?,rideId:Int = 0, navOptions: NavOptions? = null) {
    this.navigate("$findingRideScreen/$pickUp/$dropOff/$driverEmpty/$stop/$rideId",navOptions)
}
/**
 * Registers the finding-ride destination. It reads the points, converts them to LatLng with
 * LocationUtils, rebuilds the "+"-joined list the booking route expects, and gives
 * FindingRideScreen callbacks for booking any cab, returning to booking and confirming the ride.
 */
fun NavGraphBuilder.findingRideScreen(viewModel: BookingViewModel, onClickCancel: () -> Unit, navigateToBookingScreen:(String) -> Unit,onBookAnyCab: (String, String, String) -> Unit, confirmRide: (CreateRideResponse) -> Unit) {
    composable(
        route = "$findingRideScreen/{$PICKUP_ARG}/{$DROPOFF_ARG}/{$DRIVER_EMPTY_ARG}/{$STOP_ARG}/{$RIDE_ID}",
        arguments = listOf(
            navArgument(name = PICKUP_ARG) {
                nullable = false
                type = NavType.StringType
            },
            navArgument(name = DROPOFF_ARG) {
                nullable = false
                type = NavType.StringType
            },
            navArgument(name = DRIVER_EMPTY_ARG) {
                nullable = false
                type = NavType.BoolType
            },
            navArgument(name = STOP_ARG) {
                nullable = false
                type = NavType.StringType
            },
            navArgument(name = RIDE_ID) {
                nullable = false
                type = NavType.IntType
            },
        )
    ) { backStackEntry ->
        val pickupLocation = backStackEntry.arguments?.getString(PICKUP_ARG) ?: ""
        val dropoffLocation = backStackEntry.arguments?.getString(DROPOFF_ARG) ?: ""
        val driverEmpty = backStackEntry.arguments?.getBoolean(DRIVER_EMPTY_ARG)
        val minPrice = backStackEntry.arguments?.getInt(MIN_PRICE_ARG)
        val rideId = backStackEntry.arguments?.getInt(RIDE_ID) ?: 0
        val stop: String = backStackEntry.arguments?.getString(STOP_ARG) ?: ""

        val pickup = LocationUtils.getLatLngFromString(pickupLocation)
        val dropoff = LocationUtils.getLatLngFromString(dropoffLocation)
        // An empty stop, or one that is a single space, becomes LatLng(0.0, 0.0). That value never
        // reaches the list below, because the same test sends that case to the four-number branch.
        val stopLatLng: LatLng = if(stop.isNullOrEmpty() || stop == " ") LatLng(0.0,0.0) else LocationUtils.getLatLngFromString(stop)

        // Example: pickup 14.5,121.0 and dropoff 14.6,121.1 with no stop give
        // 14.5+121.0+14.6+121.1. The numbers come from LatLng doubles, so they print in Kotlin's
        // Double text form.
        val pickupDropoffPair = if(!stop.isNullOrEmpty() && stop != " ") {
            listOf(pickup.latitude, pickup.longitude, stopLatLng.latitude, stopLatLng.longitude, dropoff.latitude, dropoff.longitude).joinToString("+")
        }else {
            listOf(pickup.latitude, pickup.longitude, dropoff.latitude, dropoff.longitude).joinToString("+")
        }
        val emptyDriver = driverEmpty ?: false
        // minPriceArgs is 0 whenever no integer is stored under MIN_PRICE_ARG, since Bundle.getInt
        // returns 0 for a missing key.
        val priceMinimum = minPrice ?: 0
        // bookAnyCab forwards the original text values, not the LatLng copies. It is rebuilt only
        // when the callback or one of those strings changes.
        val bookAnyCab = remember(onBookAnyCab,pickupLocation,dropoffLocation,stop) {
            { onBookAnyCab(pickupLocation,dropoffLocation,stop) }
        }
        // Hands back the rebuilt coordinate list so the caller can open the booking route again
        // with it.
        val navigateToBooingScreen = remember(navigateToBookingScreen,pickupDropoffPair) {
            { navigateToBookingScreen(pickupDropoffPair) }
        }

        FindingRideScreen(
            viewModel = viewModel,
            confirmRide = confirmRide,
            onClickCancel = onClickCancel,
            driverEmpty = emptyDriver,
            minPrice = priceMinimum,
            rideId = rideId,
            onBookAnyCab = bookAnyCab,
            navigateToBookingScreen = navigateToBooingScreen
        )
    }
}
/**
 * Builds a thirty-one segment path in exactly the order of the confirmRideScreen pattern. Only the
 * driver image, share link and banner go through Uri.encode, which keeps their slashes and query
 * characters inside one segment. The other values are inserted as given, so none of them may
 * contain a slash. rideId, driverId and noOfTrips must read as integers, and cabArrived,
 * isFromOngoingApi and driverArrived as booleans.
 */
fun NavController.navigateToConfirmRideScreen(pickUp: String?,dropOff: String?,name:String?,vehicleName:String?,vehicleNumber:String?,fare:String?,avgRating:String?,cabArrived:Boolean?,rideId: Int?,driverId:Int?,isFromOngoingApi:Boolean = false,rideWebSocketId:String?,driverArrived:Boolean?,finalEta:String?,phone:String?, navOptions: NavOptions? = null,chatToken:String?,chatWebSocket:String?,stop:String?,status:String?,driverImage:String?,driverSince:String?,noOfTrips:Int?, ltfrbNumber: String?,linkToShare:String?,bannerUrl:String?,bookingId:String?,carType:String?,carColor:String?,caseId:String?,caseTitle:String?,modelNumber:String?) {
    val encodedProfilePic = Uri.encode(driverImage)
    val encodeLinkToShare = Uri.encode(linkToShare)
    val encodeBannerUrl = Uri.encode(bannerUrl)
    this.navigate("$confirmRideRoute/$name/$vehicleName/$vehicleNumber/$pickUp/$dropOff/$fare/$avgRating/$cabArrived/$rideId/$driverId/${isFromOngoingApi}/$rideWebSocketId/$driverArrived/$finalEta/$phone/$chatToken/$chatWebSocket/$stop/$status/$encodedProfilePic/$driverSince/$ltfrbNumber/$noOfTrips/$encodeLinkToShare/$encodeBannerUrl/$bookingId/$carType/$carColor/$caseId/$caseTitle/$modelNumber",navOptions)
}
/**
 * Registers the confirmed-ride destination. Its block reads none of the path values itself: they
 * stay in the back stack entry's arguments, and ConfirmRideScreen receives only the view model and
 * the wrapped callbacks.
 */
fun NavGraphBuilder.confirmRideScreen(
    viewModel: BookingViewModel,
    navToAboutDriver: (String, String, String, String, Int?, String, String, String) -> Unit,
    onRideFinish: (String, String, String, String, String,String,String,Int,String,String,String) -> Unit,
    onClickCancel: (Int?, String) -> Unit,
    onRideCancel:(String,String,String) -> Unit,
    onClickFaq:() -> Unit,
    onConfirmClick:() -> Unit,
    onClickSomethingWentWrong:() -> Unit,
) {
    // Placeholder order here must match navigateToConfirmRideScreen segment for segment. The
    // arguments list below is matched by name, so its order may differ, as it does for
    // NO_OF_TRIPS_ARG.
    composable(
        route = "$confirmRideRoute/{$NAME_ARG}/{$VEHICLE_NAME_ARG}/{$VEHICLE_NUMBER_ARG}/{$PICKUP_ARG}/{$DROPOFF_ARG}/{$FARE_ARG}/{$AVG_RATING_ARG}/{$CAB_ARRIVED_ARG}/{$RIDE_ID}/{$DRIVER_ID}/{$IS_FROM_ONGOING_API}/{$RIDE_WEB_SOCKET_ID}/{$DRIVER_ARRIVED}/{$FINAL_ETA}/{$PHONE_ARG}/{$CHAT_TOKEN}/{$CHAT_WEBSOCKET}/{$STOP_ARG}/{$STATUS_ARG}/{$DRIVER_PROFILE_URL_ARG}/{$DRIVER_SINCE_ARG}/{$LTFRB_NUMBER_ARG}/{$NO_OF_TRIPS_ARG}/{$LINK_TO_SHARE_ARG}/{$BANNER_URL_ARG}/{$BOOKING_ID_ARG}/{$CAR_TYPE}/{$CAR_COLOR}/{$CASE_ID}/{$CASE_ID_TITLE}/{$MODEL_NUMBER}",
        arguments = listOf(
            navArgument(name = NAME_ARG) {
                nullable = false
                type = NavType.StringType
            },
            navArgument(name = VEHICLE_NAME_ARG) {
                nullable = false
                type = NavType.StringType
            },
            navArgument(name = VEHICLE_NUMBER_ARG) {
                nullable = false
                type = NavType.StringType
            },
            navArgument(name = PICKUP_ARG) {
                nullable = false
                type = NavType.StringType
            },
            navArgument(name = DROPOFF_ARG) {
                nullable = false
                type = NavType.StringType
            },
            navArgument(name = FARE_ARG) {
                nullable = false
                type = NavType.StringType
            },
            navArgument(name = AVG_RATING_ARG) {
                nullable = false
                type = NavType.StringType
            },
            navArgument(name = CAB_ARRIVED_ARG) {
                nullable = false
                type = NavType.BoolType
            },
            navArgument(name = RIDE_ID) {
                nullable = false
                type = NavType.IntType
            },
            navArgument(name = DRIVER_ID) {
                nullable = false
                type = NavType.IntType
            },
            navArgument(name = IS_FROM_ONGOING_API) {
                nullable = false
                type = NavType.BoolType
            },
            navArgument(name = RIDE_WEB_SOCKET_ID) {
                nullable = false
                type = NavType.StringType
            },
            navArgument(name = DRIVER_ARRIVED) {
                nullable = false
                type = NavType.BoolType
            },
            navArgument(name = FINAL_ETA) {
                nullable = false
                type = NavType.StringType
            },
            navArgument(name = PHONE_ARG) {
                nullable = false
                type = NavType.StringType
            },
            navArgument(name = CHAT_TOKEN) {
                nullable = false
                type = NavType.StringType
            },
            navArgument(name = CHAT_WEBSOCKET) {
                nullable = false
                type = NavType.StringType
            },
            navArgument(name = STOP_ARG) {
                nullable = false
                type = NavType.StringType
            },
            navArgument(name = STATUS_ARG) {
                nullable = false
                type = NavType.StringType
            },
            navArgument(name = DRIVER_PROFILE_URL_ARG) {
                nullable = false
                type = NavType.StringType
            },
            navArgument(name = DRIVER_SINCE_ARG) {
                nullable = false
                type = NavType.StringType
            },
            navArgument(name = LTFRB_NUMBER_ARG) {
                nullable = false
                type = NavType.StringType
            },
            navArgument(name = LINK_TO_SHARE_ARG) {
                nullable = false
                type = NavType.StringType
            },
            navArgument(name = BANNER_URL_ARG) {
                nullable = false
                type = NavType.StringType
            },
            navArgument(name = BOOKING_ID_ARG) {
                nullable = false
                type = NavType.StringType
            },
            navArgument(name = NO_OF_TRIPS_ARG) {
                nullable = false
                type = NavType.IntType
            },
            navArgument(name = CAR_TYPE) {
                nullable = false
                type = NavType.StringType
            },
            navArgument(name = CAR_COLOR) {
                nullable = false
                type = NavType.StringType
            },
            navArgument(name = CASE_ID) {
                nullable = false
                type = NavType.StringType
            },
            navArgument(name = CASE_ID_TITLE) {
                nullable = false
                type = NavType.StringType
            },
            navArgument(name = MODEL_NUMBER) {
                nullable = false
                type = NavType.StringType
            },
        )
    ) {

        // Each wrapper is remembered on its callback alone, so ConfirmRideScreen gets the same
        // lambda instance until the caller supplies a new callback.
        val aboutDriverAction = remember(navToAboutDriver) {
            { name: String, vehicleNumber: String, vehicleName: String, driverImage: String, driverTrips: Int?, rating: String, driverSince: String, ltfrb: String ->
                navToAboutDriver(name, vehicleNumber, vehicleName, driverImage, driverTrips, rating, driverSince, ltfrb)
            }
        }

        // Passes both values through unchanged and in the same order.
        val cancelAction = remember(onClickCancel) {
            { driverArrived: Int?, rideId: String ->
                onClickCancel(driverArrived, rideId)
            }
        }

        // Replaces each null with a fixed placeholder before calling onRideFinish, whose
        // parameters are non-null. The name and vehicle name get readable defaults, most other
        // text becomes a single space, rideId becomes 0, and the last three become empty text. For
        // example, a null price arrives as a single space.
        val rideFinishAction = remember(onRideFinish) {
            { nameArg: String?, vehicleName: String?, vehicleNumber: String?, priceArg: String?, avgRating: String?, chatweb: String?, carType: String?, rideId: Int?, num: String?, link: String?, banner: String? ->
                onRideFinish(nameArg ?: "driver name", vehicleName ?: "vehicle name", vehicleNumber ?: " ", priceArg ?: " ", avgRating ?: " ", chatweb ?: " ", carType ?: " ", rideId ?: 0,num ?: "", link ?: "", banner ?: "")
            }
        }
        // Forwards ride id, booking id and case id in that order.
        val onRideCancelAction = remember(onRideCancel) {
            { rideId:String,bookingId:String,caseId:String ->
                onRideCancel(rideId,bookingId, caseId)
            }
        }

        ConfirmRideScreen(
            bookingViewModel = viewModel,
            navToAboutDriver = aboutDriverAction,
            onCancelClick = cancelAction,
            onRideFinish = rideFinishAction,
            onRideCancel = onRideCancelAction,
            onClickFaq = onClickFaq,
            onConfirmClick = onConfirmClick,
            onClickSomethingWentWrong = onClickSomethingWentWrong
        )
    }
}
/**
 * Only driverImage is encoded. bookingId and then total fill the BOOKING_ID_ARG and FARE_ARG
 * segments, matching the pattern below. rideId is a non-null Int, so its segment always parses as
 * IntType.
 */
fun NavController.navigateToRideCompletedScreen(price: String?,driverName: String,vehicleName:String,avgRating:String?,coupon:String?,rideId: Int,driverImage:String?,phone:String?,total:String?,bookingId:String?,toPay:String?, navOptions: NavOptions? = null) {
    val encodedProfilePic = Uri.encode(driverImage)
    this.navigate("$rideCompletedScreenRoute/$price/$driverName/$vehicleName/$avgRating/$coupon/$encodedProfilePic/$phone/$rideId/$bookingId/$total/$toPay",navOptions)
}
/**
 * Registers the ride-completed destination and passes every path value on to RideCompleted.
 */
fun NavGraphBuilder.rideCompletedScreen(
    onBackClick: () -> Unit,
    onClickFaq: () -> Unit
) {
    composable(
        route = "$rideCompletedScreenRoute/{$PRICE_ARG}/{$DRIVER_NAME_ARG}/{$VEHICLE_NAME_ARG}/{$AVG_RATING_ARG}/{$COUPON_ARG}/{$DRIVER_PROFILE}/{$PHONE_ARG}/{$RIDE_ID}/{$BOOKING_ID_ARG}/{$FARE_ARG}/{$TO_PAY_ARG}",
        arguments = listOf(
            navArgument(name = PRICE_ARG) {
                nullable = false
                type = NavType.StringType
            }, navArgument(name = DRIVER_NAME_ARG) {
                nullable = false
                type = NavType.StringType
            }, navArgument(name = VEHICLE_NAME_ARG) {
                nullable = false
                type = NavType.StringType
            }, navArgument(name = AVG_RATING_ARG) {
                nullable = false
                type = NavType.StringType
            }, navArgument(name = COUPON_ARG) {
                nullable = false
                type = NavType.StringType
            }, navArgument(name = DRIVER_PROFILE) {
                nullable = false
                type = NavType.StringType
            }, navArgument(name = PHONE_ARG) {
                nullable = false
                type = NavType.StringType
            }, navArgument(name = RIDE_ID) {
                nullable = false
                type = NavType.IntType
            }, navArgument(name = FARE_ARG) {
                nullable = false
                type = NavType.StringType
            }, navArgument(name = BOOKING_ID_ARG) {
                nullable = false
                type = NavType.StringType
            },navArgument(name = TO_PAY_ARG) {
                nullable = false
                type = NavType.StringType
            },
        )
    ) {backEntry ->
        val price = backEntry.arguments?.getString(PRICE_ARG) ?: ""
        val rideId = backEntry.arguments?.getInt(RIDE_ID) ?: 0
        val driverName = backEntry.arguments?.getString(DRIVER_NAME_ARG) ?: "driver name"
        val vehicleName = backEntry.arguments?.getString(VEHICLE_NAME_ARG) ?: "vehicle name"
        val rating = backEntry.arguments?.getString(AVG_RATING_ARG) ?: "rating"
        val coupon = backEntry.arguments?.getString(COUPON_ARG) ?: ""
        val phone = backEntry.arguments?.getString(PHONE_ARG) ?: ""
        val driverImage = backEntry.arguments?.getString(DRIVER_PROFILE) ?: ""
        val total = backEntry.arguments?.getString(FARE_ARG) ?: ""
        val bookingId = backEntry.arguments?.getString(BOOKING_ID_ARG) ?: "#"
        val toPay = backEntry.arguments?.getString(TO_PAY_ARG) ?: "To Pay"
        RideCompleted(
            driverName = driverName,
            vehicleName = vehicleName,
            price = price,
            avgRating = rating,
            coupon = coupon,
            driverImage = driverImage,
            bookingId = bookingId,
            phone = phone,
            rideId = rideId,
            total = total,
            toPayString = toPay,
            onClick = onBackClick,
            onClickFaq = onClickFaq
        )
    }
}
/**
 * rideId fills an IntType segment and name a text segment, in that order.
 */
fun NavController.navigateToCancelScreen(rideId:Int?, name:String?, navOptions: NavOptions? = null) {
    this.navigate("$cancelScreenRoute/$rideId/$name",navOptions)
}
/**
 * Reads the ride id, defaulting to 0, and the name, defaulting to empty text, then shows
 * CancelScreen with the shared BookingViewModel.
 */
fun NavGraphBuilder.cancelScreen(onBackClick: () -> Unit, onClickProceed: () -> Unit,viewModel: BookingViewModel) {
    composable(
        route = "$cancelScreenRoute/{$RIDE_ID}/{$NAME_ARG}",
        arguments = listOf(
            navArgument(name = RIDE_ID) {
                nullable = false
                type = NavType.IntType
            }, navArgument(name = NAME_ARG) {
                nullable = false
                type = NavType.StringType
            },
        )
    ) {backEntry ->
        val rideId = backEntry.arguments?.getInt(RIDE_ID) ?: 0
        val name = backEntry.arguments?.getString(NAME_ARG) ?: ""
        CancelScreen(rideId = rideId, name = name, onClickBack = onBackClick, onClickProceed = onClickProceed, viewModel = viewModel)
    }
}
/**
 * lat and long go in as text. The three flags say which point the map pick is for, and they must
 * match the pattern's BoolType segments.
 */
fun NavController.navigateToSelectFromScreen(lat:String,long:String,isSelectingPickup:Boolean,isSelectingDropoff:Boolean,isSelectingStop:Boolean, navOptions: NavOptions? = null) {
    this.navigate("$selectFromMapScreenRoute/$lat/$long/$isSelectingPickup/$isSelectingDropoff/$isSelectingStop",navOptions)
}

/**
 * The values are passed positionally, so their order must follow SelectFromMapScreen's parameter
 * list: the two view models, then lat, long, the pickup, dropoff and stop flags, and finally the
 * three callbacks.
 */
fun NavGraphBuilder.selectFromMap(homeScreenViewModel: HomeScreenViewModel, onBackClick: () -> Unit, onBookingLocation: (String) -> Unit, onHotspotBookingLocation:() -> Unit, bookingViewModel: BookingViewModel) {
    composable(
        route = "$selectFromMapScreenRoute/{$LAT_ARG}/{$LONG_ARG}/{$IS_SELECTING_PICKUP}/{$IS_SELECTING_DROPOFF}/{$IS_SELECTING_STOPS}",
        arguments = listOf(
            navArgument(name = LAT_ARG) {
                nullable = false
                type = NavType.StringType
            }, navArgument(name = LONG_ARG) {
                nullable = false
                type = NavType.StringType
            }, navArgument(name = IS_SELECTING_PICKUP) {
                nullable = false
                type = NavType.BoolType
            }, navArgument(name = IS_SELECTING_DROPOFF) {
                nullable = false
                type = NavType.BoolType
            }, navArgument(name = IS_SELECTING_STOPS) {
                nullable = false
                type = NavType.BoolType
            },
        )
    ) {backEntry ->
        val lat = backEntry.arguments?.getString(LAT_ARG) ?: ""
        val long = backEntry.arguments?.getString(LONG_ARG) ?: ""
        val isSelectingPickup = backEntry.arguments?.getBoolean(IS_SELECTING_PICKUP) ?: false
        val isSelectingDropoff = backEntry.arguments?.getBoolean(IS_SELECTING_DROPOFF) ?: false
        val isSelectingStops = backEntry.arguments?.getBoolean(IS_SELECTING_STOPS) ?: false
        SelectFromMapScreen(homeScreenViewModel,bookingViewModel, lat, long,isSelectingPickup,isSelectingDropoff,isSelectingStops,onBackClick,onBookingLocation,onHotspotBookingLocation)
    }
}

/**
 * The hotspot map route takes no arguments, so navigating needs only the route name.
 */
fun NavController.navigateToHotspotMapScreen(navOptions: NavOptions? = null) {
    this.navigate(hotspotMapScreenRoute, navOptions)
}

/**
 * Shows HotspotMapScreen with both shared view models. onBackClick fills its first positional
 * parameter.
 */
fun NavGraphBuilder.hotspotMapScreen(homeScreenViewModel: HomeScreenViewModel, onBackClick: () -> Unit, onBookingLocation: (String) -> Unit, bookingViewModel: BookingViewModel) {
    composable(
        route = hotspotMapScreenRoute
    ) {
        HotspotMapScreen(onBackClick, onBookingLocation = onBookingLocation, viewModel = homeScreenViewModel, bookingViewModel = bookingViewModel)
    }
}

/**
 * The encoded image goes first in the path, followed by name, vehicle name, vehicle number, trip
 * count, rating, driver since and the ltfrb value. noOfTrips must read as an integer.
 */
fun NavController.navigateToAboutDriverScreen(driverImage: String?, driverName:String?,vehicleName:String?,vehicleNumber:String?,noOfTrips:Int?, avgRating:String?,driverSince:String?,ltfrbNumber:String?, navOptions: NavOptions? = null) {
    val encodedProfilePic = Uri.encode(driverImage)
    this.navigate("$aboutDriverScreenRoute/$encodedProfilePic/$driverName/$vehicleName/$vehicleNumber/$noOfTrips/$avgRating/$driverSince/$ltfrbNumber",navOptions)
}
/**
 * Registers the driver-details destination and forwards each path value to AboutDriverScreen.
 */
fun NavGraphBuilder.aboutDriverScreen(
    onBackClick: () -> Unit,
) {
    composable(
        route = "$aboutDriverScreenRoute/{$DRIVER_PROFILE_URL_ARG}/{$DRIVER_NAME_ARG}/{$VEHICLE_NAME_ARG}/{$VEHICLE_NUMBER_ARG}/{$NO_OF_TRIPS_ARG}/{$AVG_RATING_ARG}/{$DRIVER_SINCE_ARG}/{$LTFRB_NUMBER_ARG}",
        arguments = listOf(
            navArgument(name = DRIVER_NAME_ARG) {
                nullable = false
                type = NavType.StringType
            }, navArgument(name = VEHICLE_NAME_ARG) {
                nullable = false
                type = NavType.StringType
            },navArgument(name = VEHICLE_NUMBER_ARG) {
                nullable = false
                type = NavType.StringType
            },navArgument(name = DRIVER_PROFILE_URL_ARG) {
                nullable = false
                type = NavType.StringType
            },navArgument(name = NO_OF_TRIPS_ARG) {
                nullable = false
                type = NavType.IntType
            },navArgument(name = AVG_RATING_ARG) {
                nullable = false
                type = NavType.StringType
            },navArgument(name = DRIVER_SINCE_ARG) {
                nullable = false
                type = NavType.StringType
            },navArgument(name = LTFRB_NUMBER_ARG) {
                nullable = false
                type = NavType.StringType
            },
        )
    ) { backStackEntry ->

        val driverImage = backStackEntry.arguments?.getString(DRIVER_PROFILE_URL_ARG) ?: " "
        val nameArg = backStackEntry.arguments?.getString(DRIVER_NAME_ARG) ?: "driver name"
        val vehicleName = backStackEntry.arguments?.getString(VEHICLE_NAME_ARG) ?: "car name"
        val vehicleNumber = backStackEntry.arguments?.getString(VEHICLE_NUMBER_ARG) ?: "driver name"
        val noOfTrips = backStackEntry.arguments?.getInt(NO_OF_TRIPS_ARG) ?: 0
        val driverSince = backStackEntry.arguments?.getString(DRIVER_SINCE_ARG) ?: " "
        val rating = backStackEntry.arguments?.getString(AVG_RATING_ARG) ?: " "
        val ltfrb = backStackEntry.arguments?.getString(LTFRB_NUMBER_ARG) ?: " "

        // Mixes positional and named arguments. Kotlin allows this only while the named
        // numberOfTrips sits in its own position, so the values around it must keep
        // AboutDriverScreen's parameter order.
        AboutDriverScreen(
            driverImage,
            nameArg,
            vehicleName,
            vehicleNumber,
            noOfTrips = noOfTrips,
            driverSince,
            rating,
            ltfrb,
            onBackClick = onBackClick
        )
    }
}
/**
 * Builds the payment path and uses no NavOptions. paymentUrl and driverImage are encoded so each
 * fits in one segment. pickUp, dropOff and stop are inserted as given and are read back as
 * "lat,lng" text, with a single space meaning no stop.
 */
fun NavController.navigateToWebViewOnlinePayment(price: String?,driverName: String,vehicleName:String,avgRating:String?,coupon:String?,rideId: Int,driverImage:String?,phone:String?,total:String?,bookingId:String?,paymentUrl:String,needFindingRide:Boolean,pickUp:String?,dropOff:String?,stop:String?) {
    val encodedProfilePic = Uri.encode(driverImage)
    val encodedPaymentUrl = Uri.encode(paymentUrl)
    this.navigate("$webViewOnlineRoute/$encodedPaymentUrl/$price/$driverName/$vehicleName/$avgRating/$coupon/$encodedProfilePic/$phone/$rideId/$bookingId/$total/$needFindingRide/$pickUp/$dropOff/$stop")
}
/**
 * Registers the payment web view. It rebuilds the "+"-joined coordinate
 * list from the three points, and wraps four callbacks: pay in cash, success with the ride
 * summary, continue to finding a ride, and go home with the coordinate list.
 */
fun NavGraphBuilder.webViewOnlinePayment(
    onClickPayInCash: (String,String,String) -> Unit,
    onClickSuccess:(String,String,String,String,String,Int?,String,String,String,String) -> Unit,
    onProceedFindRide:(String,String,String,Int?) -> Unit,
    onProceedHome:(String) -> Unit
) {
    composable(
        route = "$webViewOnlineRoute/{$PAYMENT_URL_ARG}/{$PRICE_ARG}/{$DRIVER_NAME_ARG}/{$VEHICLE_NAME_ARG}/{$AVG_RATING_ARG}/{$COUPON_ARG}/{$DRIVER_PROFILE}/{$PHONE_ARG}/{$RIDE_ID}/{$BOOKING_ID_ARG}/{$FARE_ARG}/{$FINDING_RIDE_BOOLEAN}/{$PICKUP_ARG}/{$DROPOFF_ARG}/{$STOP_ARG}",
        arguments = listOf(
            navArgument(name = PAYMENT_URL_ARG) {
                nullable = false
                type = NavType.StringType
            },
            navArgument(name = PRICE_ARG) {
                nullable = false
                type = NavType.StringType
            }, navArgument(name = DRIVER_NAME_ARG) {
                nullable = false
                type = NavType.StringType
            }, navArgument(name = VEHICLE_NAME_ARG) {
                nullable = false
                type = NavType.StringType
            }, navArgument(name = AVG_RATING_ARG) {
                nullable = false
                type = NavType.StringType
            }, navArgument(name = COUPON_ARG) {
                nullable = false
                type = NavType.StringType
            }, navArgument(name = DRIVER_PROFILE) {
                nullable = false
                type = NavType.StringType
            }, navArgument(name = PHONE_ARG) {
                nullable = false
                type = NavType.StringType
            }, navArgument(name = RIDE_ID) {
                nullable = false
                type = NavType.IntType
            }, navArgument(name = FARE_ARG) {
                nullable = false
                type = NavType.StringType
            }, navArgument(name = BOOKING_ID_ARG) {
                nullable = false
                type = NavType.StringType
            }, navArgument(name = PICKUP_ARG) {
                nullable = false
                type = NavType.StringType
            }, navArgument(name = DROPOFF_ARG) {
                nullable = false
                type = NavType.StringType
            }, navArgument(name = STOP_ARG) {
                nullable = false
                type = NavType.StringType
            }, navArgument(name = FINDING_RIDE_BOOLEAN) {
                nullable = false
                type = NavType.BoolType
            },
        )
    ) {backEntry ->
        // The route argument already arrives decoded from the Uri.encode applied in
        // navigateToWebViewOnlinePayment, so it reaches the web view as is.
        val paymentUrl = backEntry.arguments?.getString(PAYMENT_URL_ARG) ?: ""
        val price = backEntry.arguments?.getString(PRICE_ARG) ?: ""
        val rideId = backEntry.arguments?.getInt(RIDE_ID) ?: 0
        val driverName = backEntry.arguments?.getString(DRIVER_NAME_ARG) ?: "driver name"
        val vehicleName = backEntry.arguments?.getString(VEHICLE_NAME_ARG) ?: "vehicle name"
        val rating = backEntry.arguments?.getString(AVG_RATING_ARG) ?: "rating"
        val coupon = backEntry.arguments?.getString(COUPON_ARG) ?: ""
        val phone = backEntry.arguments?.getString(PHONE_ARG) ?: ""
        val pickup = backEntry.arguments?.getString(PICKUP_ARG) ?: ""
        val dropoff = backEntry.arguments?.getString(DROPOFF_ARG) ?: ""
        val stop = backEntry.arguments?.getString(STOP_ARG) ?: ""
        val driverImage = backEntry.arguments?.getString(DRIVER_PROFILE) ?: ""
        val total = backEntry.arguments?.getString(FARE_ARG) ?: ""
        val bookingId = backEntry.arguments?.getString(BOOKING_ID_ARG) ?: "#"
        val needFindingRide = backEntry.arguments?.getBoolean(FINDING_RIDE_BOOLEAN) ?: false

        val pickupArg = pickup.split(",")
        val dropoffArg = dropoff.split(",")
        // A single-space stop is kept as a one-element list and is never indexed, because the
        // branch below requires a stop that is neither empty nor a space.
        val stopArg: List<String> = if(stop != " ") stop.split(",") else listOf(stop)
        // Example: pickup 14.5,121.0, dropoff 14.6,121.1 and stop 14.55,121.05 give
        // 14.5+121.0+14.55+121.05+14.6+121.1, the six-part form bookingScreen splits. Without a
        // stop, the result has four parts. Each point must hold a comma-separated pair.
        val pickupDropoffStopPair = if(stop.isNotEmpty() && stop != " ") {
            listOf(pickupArg[0],pickupArg[1],stopArg[0],stopArg[1],dropoffArg[0],dropoffArg[1]).joinToString("+")
        }else if (pickupArg.size < 2) {
            // A completed ride's payment comes without points (" "), and never goes back home with them.
            pickup
        }else {
            (pickupArg + dropoffArg)
            listOf(pickupArg[0],pickupArg[1],dropoffArg[0],dropoffArg[1]).joinToString("+")
        }
        val onClickCashAction = remember(onClickPayInCash,pickup,dropoff,stop) {
            {
                onClickPayInCash(pickup,dropoff,stop)
            }
        }
        // Keyed on every value it forwards, so the lambda is rebuilt whenever any of them changes
        // and always sends the current values.
        val onClickSuccessAction = remember(onClickSuccess,price,driverName,vehicleName,rating,coupon,rideId,driverImage,phone,total,bookingId) {
            {
                onClickSuccess(price,driverName,vehicleName,rating,coupon,rideId,driverImage,phone,total,bookingId)
            }
        }
        // Sends the original text points, not the joined list, together with rideId.
        val onProceedFindRideAction = remember(onProceedFindRide,pickup,dropoff,stop,rideId) {
            {
                onProceedFindRide(pickup,dropoff,stop,rideId)
            }
        }
        // onProceedHome receives the "+"-joined list, the same form bookingScreen expects in its
        // pickup segment.
        val onProceedHomeAction = remember(pickupDropoffStopPair,onProceedHome) {
            {
                onProceedHome(pickupDropoffStopPair)
            }
        }
        // The Int rideId is used for retrying, and bookingId only in the screen's messages.
        WebViewPaymentScreen(
            rideId = rideId,
            bookingId = bookingId,
            paymentUrl = paymentUrl,
            onClickPayInCash = onClickCashAction,
            onClickSuccess = onClickSuccessAction,
            onProceedFindRide = onProceedFindRideAction,
            navigateFind = needFindingRide,
            onProccedHome = onProceedHomeAction,
        )
    }
}
