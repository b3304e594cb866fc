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
import com.solvoza.user.feature.booking.navigation.navigateToBookingScreen
import com.solvoza.user.feature.booking.navigation.navigateToHomeScreenGraph
import com.solvoza.user.feature.booking.navigation.rideCompletedScreen
import com.solvoza.user.feature.booking.navigation.selectFromMap
import com.solvoza.user.feature.booking.navigation.webViewOnlinePayment
import com.solvoza.user.feature.booking.screens.faqScreen
import com.solvoza.user.feature.booking.viewModel.BookingViewModel
import com.solvoza.user.feature.booking.viewModel.HomeScreenViewModel
import com.solvoza.user.feature.profile.navigation.navigateToPaymentMethod
import com.solvoza.user.feature.profile.navigation.navigateToReferNEarn

/**
 * Implements (NavGraphBuilder) -> Unit so an instance can be passed wherever a graph-building
 * lambda is expected; it registers every destination of the home flow and wires each screen's
 * callbacks to navController and the shared view models.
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
     * Every screen here shares the same bookingViewModel and homeScreenViewModel instances, so
     * state set on one screen is read by the others.
     */
    override operator fun invoke(homeScreenGraph: NavGraphBuilder) {
        onboardingSelectFromMap(
            homeScreenGraph,
            isGpsEnabled,
            navAction1 = { navigateToSelectFromMap(navController) })
        bookingScreen(homeScreenGraph,
            navAction = { navigateToFavouritsScreen(navController) },
            navAction2 = { category, lat, long ->
                navController.navigateToAddFavPlacesFromMap(category, lat, long)
            },
            navAction3 = { navController.popBackStack() },
            bookingViewModel = bookingViewModel,
            onNavClick = { navController.navigateToPaymentMethod(it) },
            onReferNEarnClick = { navController.navigateToReferNEarn(it) }
        )
        findingRideScreen(homeScreenGraph,
            bookingViewModel,
            onCancelRide = { navController.navigateToHomeScreenGraph() },
            onDoneClick = {
                val newOptions = navOptions {
                    // Clearing back to and including "home-graph" leaves the booking screen as the
                    // bottom of the home flow, so Back cannot return to the finished finding-ride
                    // screen.
                    popUpTo("home-graph") {
                        inclusive = true
                    }
                }
                navController.navigateToBookingScreen(
                    address = it,
                    pickup = " ",
                    dropoff = " ",
                    stop = " ",
                    isFromFindingRide = true,
                    navOptions = newOptions
                )
            },
            onNavClick = { pickup, dropoff, stop ->
                bookingViewModel.createRide(context, pickup, dropoff, stop)
            },
            onRideConfirmed = { onConfirmRide(it) })

        confirmRideScreen(homeScreenGraph = homeScreenGraph,
            bookingViewModel = bookingViewModel,
            navAction = { _, _, _, _, _, _, _, _ -> navigateToSelectFromMap(navController) },
            navAction2 = { _, _, _, _, _, _, _, _, _, _, _ -> navigateToFavouritsScreen(navController) },
            navAction3 = { _, _ -> navigateToFaqScreen(navController) },
            navAction4 = { pickup, dropoff, stop ->
                bookingViewModel.createRide(context, pickup, dropoff, stop)
                navController.popBackStack()
            },
            navAction5 = { navController.popBackStack() },
            paymentAction = onConfirmClick,
            navAction6 = {
                homeScreenViewModel.setAdditionStopSearching(
                    route = SearchState.Adding("", index = "0")
                )
                navigateToFavouritsScreen(navController)
            }
        )
        faqScreen(homeScreenGraph, navAction = {
            navController.popBackStack()
        })
        rideCompletedScreen(homeScreenGraph, navAction = { navController.popBackStack() },
            navAction2 = { navController.navigateToHomeScreenGraph() })

        webViewOnlinePayment(
            homeScreenGraph,
            navAction3 = { lat, lng, _ ->
                bookingViewModel.confirmRideFareEstimation(
                    context = context,
                    fromLatLng = lat,
                    endLatLng = lng
                )
                navController.navigateUp()
            },
            navAction = { _, _, _, _, _, _, _, _, _, _ ->
                navController.navigateUp()
            },
            onBackPress = { _, _, _, _ ->
                navController.navigateUp()
            },
            onPaymentSelect = {
                navController.navigateUp()
            }
        )

        cancelScreen(homeScreenGraph, navAction = { navController.navigateUp() }, navAction2 = {
            navController.navigateToHomeScreenGraph()
        }, bookingViewModel)


        selectFromMap(homeScreenGraph = homeScreenGraph,
            homeScreenViewModel = homeScreenViewModel,
            onConfirmClick = {
                navController.popBackStack()
            },
            navAction = { navController.navigate(Screen.generateHotSpotsMapScreen(it)) },
            onCurrentLocClick = {
                navController.navigateUp()
            },
            bookingViewModel = bookingViewModel)

        hotspotMapScreen(homeScreenGraph = homeScreenGraph,
            homeScreenViewModel = homeScreenViewModel,
            onConfirmClick = {
                navController.popBackStack()
                navController.popBackStack()
            },
            onCurrentLocClick = {
                navController.navigateUp()
            },
            bookingViewModel = bookingViewModel)
        aboutDriverScreen(homeScreenGraph, navAction = { navController.popBackStack() })
        addFavPlacesScreen(
            homeScreenGraph,
            navAction = { navController.popBackStack() },
            navAction2 = { category, lat, long ->
                navController.navigateToAddFavPlacesFromMap(category, lat, long, true)
            })
        addFavPlacesFromMapScreen(homeScreenGraph, navAction = {
            navigateToFavouritsScreen(
                navController = navController,
                newOptions = navOptions {
                    // Both route patterns are cleared, each inclusively, so the add-favourite
                    // screen and the favourites list are dropped before the favourites screen is
                    // pushed again, and only one copy of it stays on the stack.
                    popUpTo("fav-places/{category-arg}") {
                        inclusive = true
                    }
                    popUpTo("favourite-place-screen") {
                        inclusive = true
                    }
                })
        }, navAction2 = { add ->
            navController.navigateToBookingScreen(address = add, pickup = " ", dropoff = " ", stop = " ")
        }, navAction3 = { navController.popBackStack() })

    }
}
