/*
 * Builds the app's navigation graph on the controller taken from SolvozaAppState, starting at
 * "home-graph" unless the caller passes another route. The home, profile and trip-history graphs
 * get callbacks that all capture that one controller, as lambdas or small handler objects. Two
 * flat routes show a blocked-user screen for a deleted account and a no-connection screen. Logout,
 * delete, confirm and ride-confirmation callbacks come from the caller and are only passed
 * through. After the host is composed, a remembered copy of the e-mail code drives a one-time
 * verification followed by navigation to profile editing.
 */
package com.solvoza.user.dev.navigation

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import com.solvoza.user.core.model.response.CreateRideResponse
import com.solvoza.user.dev.SolvozaAppState
import com.solvoza.user.dev.screens.BlockedUser
import com.solvoza.user.feature.booking.navigation.homeScreenGraph
import com.solvoza.user.feature.booking.viewModel.BookingViewModel
import com.solvoza.user.feature.booking.viewModel.HomeScreenViewModel
import com.solvoza.user.feature.profile.navigation.navigateToEditProfileScreen
import com.solvoza.user.feature.profile.navigation.navigateToFavouritsScreen
import com.solvoza.user.feature.profile.navigation.navigateToHelpAndSupport
import com.solvoza.user.feature.profile.navigation.navigateToMyTicketsScreen
import com.solvoza.user.feature.profile.navigation.navigateToPaymentMethod
import com.solvoza.user.feature.profile.navigation.navigateToReferNEarn
import com.solvoza.user.feature.profile.navigation.profileScreenGraph
import com.solvoza.user.feature.triphistory.navigation.tripHistoryScreenGraph

/**
 * emailCode counts only for its first value, because the remembered state below has no key;
 * fullName goes straight to the home graph, and context is shared by HomeScreenGraph and the
 * e-mail check.
 */
@Composable
fun SolvozaNavHost(
    isGpsEnabled: Boolean,
    appState: SolvozaAppState,
    homeScreenViewModel: HomeScreenViewModel,
    context: Context,
    onConfirmRide: (CreateRideResponse) -> Unit,
    modifier: Modifier = Modifier,
    onLogoutClick: () -> Unit,
    onDeleteClick: () -> Unit,
    onConfirmClick: () -> Unit,
    startDestinations: String = "home-graph",
    bookingViewModel: BookingViewModel,
    emailCode: String, fullName: String
) {

    // Keeps the code across recompositions so the check at the end fires once. A later change of
    // emailCode does not reset it, but leaving and re-entering composition starts again from
    // emailCode.
    val verifyCode = remember {
        mutableStateOf(emailCode)

    }

    // Every handler below captures this single controller, so routes pushed from any graph go onto
    // the back stack this NavHost shows.
    val navController = appState.navController
    // isCompleted compares only the part of the route before the first slash. A previous route
    // "ride-completed/15" gives "ride-completed", so the result is true. An empty back stack gives
    // null, and null.equals(...) is false.
    NavHost(
        navController = navController,
        startDestination = startDestinations,
        modifier = modifier,
        builder = {

            // Read when home is shown: the graph is built once, while the back stack is empty.
            val isCompleted = {
                val previousDestination = navController.previousBackStackEntry?.destination?.route
                previousDestination?.substringBefore("/").equals("ride-completed")
            }

            homeScreenGraph(
                isGpsEnabled = isGpsEnabled, isFromRideCompleted = isCompleted,
                onClickChangeLocation = {
                    navigateToOnboardingSelectFromMap(navController)
                },
                onHotspotBookingLocation = NavigateToHotspotMap(navController),
                onBookingLocation = NavigateToBookingAddress(navController),
                isRideOngoing = OngoingRideHandler(bookingViewModel, navController, homeScreenViewModel),
                navigateToAddFav = FavPlaceHandler(navController),
                nestedGraphs = HomeScreenGraph(
                    isGpsEnabled, bookingViewModel, onConfirmClick, homeScreenViewModel,
                    navController, context, onConfirmRide
                ),
                homeScreenViewModel = homeScreenViewModel,
                bookingViewModel = bookingViewModel,
                onClickSelectFromMap = SelectFromScreenAction(navController),
                fullName = fullName
            )

            profileScreenGraph(
                navToEditProfileScreen = {
                    navController.navigateToEditProfileScreen()
                },
                navToNotification = NotificationAction(navController),
                navToMyTickets = {
                    navController.navigateToMyTicketsScreen()
                },
                navToFavouritePlace = {
                    navController.navigateToFavouritsScreen()
                },
                navToHelpAndSupport = {
                    navController.navigateToHelpAndSupport()
                },
                navToReferAndEarn = {
                    navController.navigateToReferNEarn(it)
                },
                navToPaymentsMethod = {
                    navController.navigateToPaymentMethod(" ")
                }, onDeleteClick = onDeleteClick,
                onLogoutClick = onLogoutClick,
                navToFareEstimation = {
                    navController.navigate("fare-estimation-screen")
                },
                nestedGraphs = ProfileScreenGraph(navController)
            )

            tripHistoryScreenGraph(
                navToDetails = NavigateToTripHistoryDetail(navController),
                nestedGraphs = TripHistoryGraph(navController)
            )
            composable(route = "deleted",
                content = {
                    BlockedUser("delete")
                })

            composable(route = "no-connection",
                content = { NoConnectionComposable(
                    appState, modifier, bookingViewModel, homeScreenViewModel, navController
                )(this, it) })

        })

    // A pending e-mail code is verified once, then the profile editor is opened
    if (verifyCode.value.isNotEmpty()) {
        // Passes emailCode rather than verifyCode.value; they match here because verifyCode only
        // ever holds emailCode or the empty string.
        bookingViewModel.verifyEmail(emailCode, context)
        navController.navigateToEditProfileScreen()
        // Clearing the state triggers a recomposition in which the check is false, so verifyEmail
        // and the navigation are not repeated while this composable stays in composition.
        verifyCode.value = ""
    }
}
