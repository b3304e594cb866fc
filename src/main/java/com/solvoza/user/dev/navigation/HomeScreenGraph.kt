/*
 * Wires the home flow's screens into a navigation graph: booking, ride search, ride confirmation,
 * payment, cancellation, FAQ, map picking, hotspots, driver details and favourite places.
 * HomeScreenGraph is a function object, so a NavHost builder can call it with its NavGraphBuilder.
 * Its invoke registers each destination and hands it callbacks built around one shared
 * NavHostController. The same BookingViewModel and HomeScreenViewModel instances go to several
 * screens, so those screens read and change one shared state. A screen can reach another only
 * through the callbacks wired here.
 */
package com.solvoza.user.dev.navigation

import android.content.Context
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.navOptions
import com.solvoza.user.core.model.response.CreateRideResponse
import com.solvoza.user.feature.booking.navigation.aboutDriverScreen
import com.solvoza.user.feature.booking.navigation.bookingScreen
import com.solvoza.user.feature.booking.navigation.cancelScreen
import com.solvoza.user.feature.booking.navigation.confirmRideScreen
import com.solvoza.user.feature.booking.navigation.findingRideScreen
import com.solvoza.user.feature.booking.navigation.hotspotMapScreen
import com.solvoza.user.feature.booking.navigation.rideCompletedScreen
import com.solvoza.user.feature.booking.navigation.selectFromMap
import com.solvoza.user.feature.booking.navigation.webViewOnlinePayment
import com.solvoza.user.feature.booking.screens.faqScreen
import com.solvoza.user.feature.booking.viewModel.BookingViewModel
import com.solvoza.user.feature.booking.viewModel.HomeScreenViewModel
import com.solvoza.user.feature.profile.navigation.addFavPlacesFromMapScreen
import com.solvoza.user.feature.profile.navigation.addFavPlacesScreen
import com.solvoza.user.feature.profile.navigation.navigateToAddFavPlacesFromMap
import com.solvoza.user.feature.profile.navigation.navigateToFavouritsScreen
import com.solvoza.user.feature.profile.navigation.navigateToReferNEarn

/**
 * Every dependency is a constructor val, so each registered screen captures these instances for
 * the life of this object.
 */
class HomeScreenGraph(
    private val isGpsEnabled: Boolean,
    private val bookingViewModel: BookingViewModel,
    private val onConfirmClick: () -> Unit,
    private val homeScreenViewModel: HomeScreenViewModel,
    private val navController: NavHostController,
    private val context: Context,
    private val onConfirmRide: (CreateRideResponse) -> Unit
) : (NavGraphBuilder) -> Unit {
    /**
     * Works only while the NavGraphBuilder is being built, so it must run inside a NavHost graph
     * builder before the host is shown.
     */
    override operator fun invoke(homeScreenGraph: NavGraphBuilder) {
        // isGpsEnabled was read once at construction, so this destination gets that fixed value
        // until a new HomeScreenGraph is made.
        homeScreenGraph.onboardingSelectFromMap(
            isGpsEnabled,
            onLoginComplete = PopBackStackAfterOnboardingMap(navController))
        // onGoHomeClick uses the same navigator type as the cancel screen's onClickProceed, so
        // both go to the same place. Refer-and-earn gets the instruction argument unchanged.
        homeScreenGraph.bookingScreen(
            onGoHomeClick = HomeScreenGraphNavigator(navController),
            onSwipe = FindingRideNavigation(navController),
            onBackClick = PopBackStackAfterBooking(navController),
            viewModel = bookingViewModel,
            onPaymentChangeClick = PaymentMethodAction(navController),
            onClickInstruction = { navController.navigateToReferNEarn(it) }
        )
        // onBookAnyCab starts ride creation on the shared BookingViewModel, passing the graph's
        // Context and the pickup, drop-off and stop from the screen. The created ride is handed to
        // the caller's onConfirmRide through ConfirmRideCallback.
        homeScreenGraph.findingRideScreen(
            bookingViewModel,
            onClickCancel = HomeScreenGraphAction(navController),
            navigateToBookingScreen = CancelRideNavigateToBooking(bookingViewModel, navController),
            onBookAnyCab = { pickup, dropoff, stop ->
                bookingViewModel.createRide(context, pickup, dropoff, stop)
            },
            confirmRide = ConfirmRideCallback(onConfirmRide))

        // onConfirmClick is passed through unchanged from the constructor. The
        // something-went-wrong path also gets homeScreenViewModel, the only callback here that
        // takes the home view model.
        homeScreenGraph.confirmRideScreen(
            viewModel = bookingViewModel,
            navToAboutDriver = AboutDriverNavigator(navController),
            onRideFinish = RideCompletedOrPaymentNavigator(navController),
            onClickCancel = CancelScreenNavigator(navController),
            onRideCancel = CreateRideAndFindNavigator(bookingViewModel, context, navController),
            onClickFaq = FaqScreenNavigator(navController),
            onConfirmClick = onConfirmClick,
            onClickSomethingWentWrong = HomeGraphRefreshNavigator(homeScreenViewModel, navController)
        )
        // The FAQ destination is reached from both the confirm screen and the ride-completed
        // screen, so its back action is the one place that returns to either.
        homeScreenGraph.faqScreen(onClickBack = PopBackStackAfterFaq(navController))
        homeScreenGraph.rideCompletedScreen(
            onBackClick = NavigateToHomeGraph(navController),
            onClickFaq = FaqAction(navController))

        // onProceedHome reuses CancelRideNavigateToBooking, the same callback type the
        // finding-ride screen uses, so leaving payment goes back to booking the same way. Paying
        // in cash also needs the Context and the BookingViewModel.
        homeScreenGraph.webViewOnlinePayment(
            onClickPayInCash = CashRideNavigator(bookingViewModel, context, navController),
            onClickSuccess = PaidOnlineRideCompletedNavigator(navController),
            onProceedFindRide = FindingRideNavigator(navController),
            onProceedHome = CancelRideNavigateToBooking(bookingViewModel, navController)
        )

        // The cancel screen shares bookingViewModel with the confirm screen, which opens it
        // through CancelScreenNavigator.
        homeScreenGraph.cancelScreen(
            onBackClick = PopBackStackFinal(navController),
            onClickProceed = HomeScreenGraphNavigator(navController),
            viewModel = bookingViewModel)


        // The map picker has two exits: one to booking and one to the hotspot map. Both view
        // models are shared with the hotspot screen below.
        homeScreenGraph.selectFromMap(
            homeScreenViewModel = homeScreenViewModel,
            onBackClick = PopBackStackAction(navController),
            onBookingLocation = NavigateToBookingFromSelectMap(navController),
            onHotspotBookingLocation = NavigateToHotspotMapFromSelectMap(navController),
            bookingViewModel = bookingViewModel)

        homeScreenGraph.hotspotMapScreen(
            homeScreenViewModel = homeScreenViewModel,
            onBackClick = PopBackStackAfterHotspot(navController),
            onBookingLocation = NavigateToBookingFromHotspot(navController),
            bookingViewModel = bookingViewModel)
        homeScreenGraph.aboutDriverScreen(onBackClick = PopBackStackAfterHomeGraph(navController))
        // The fourth argument, true, is fixed for every map pick made from this screen. Category
        // and coordinates are passed through as given.
        homeScreenGraph.addFavPlacesScreen(
            onBackClick = PopBackStackAfterAddFavPlaces(navController),
            navToMapScreen = { category, lat, long ->
                navController.navigateToAddFavPlacesFromMap(category, lat, long, true)
            })
        // After a map pick, favourites is opened with options that pop earlier favourite-place
        // entries off the back stack. Picking a booking address leaves through
        // NavigateToBookingAddress.
        homeScreenGraph.addFavPlacesFromMapScreen(navToFavScreen = {
            navController.navigateToFavouritsScreen(
                newOptions = navOptions {
                    popUpTo("fav-places/{category-arg}") {
                        inclusive = true
                    }
                    popUpTo("favourite-place-screen") {
                        inclusive = true
                    }
                })
        }, onBookingLocation = NavigateToBookingAddress(navController),
            onBackClick = PopBackStackAfterAddFavPlacesFromMap(navController))

    }
}
