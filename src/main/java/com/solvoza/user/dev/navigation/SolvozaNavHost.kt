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
import com.solvoza.user.feature.booking.navigation.homeScreenGraph
import com.solvoza.user.feature.booking.viewModel.BookingViewModel
import com.solvoza.user.feature.booking.viewModel.HomeScreenViewModel
import com.solvoza.user.feature.profile.navigation.navigateToEditProfileScreen
import com.solvoza.user.feature.profile.navigation.navigateToHelpAndSupport
import com.solvoza.user.feature.profile.navigation.navigateToMyTicketsScreen
import com.solvoza.user.feature.profile.navigation.navigateToPaymentMethod
import com.solvoza.user.feature.profile.navigation.navigateToReferNEarn
import com.solvoza.user.feature.profile.navigation.profileScreenGraph
import com.solvoza.user.feature.triphistory.navigation.tripHistoryScreenGraph

/**
 * Hosts the app's navigation graph; startDestinations defaults to "home-graph", and emailCode,
 * when not empty, triggers a one-time e-mail verification after the graph is built.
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

    // Remembered so the verification below runs once per composition lifetime instead of on every
    // recomposition; cleared after use.
    val verifyCode = remember {
        mutableStateOf(emailCode)

    }

    // The controller is owned by appState, so back stack state survives as long as appState does,
    // not this composable.
    val navController = appState.navController
    NavHost(
        navController = navController,
        startDestination = startDestinations,
        modifier = modifier,
        builder = {

            val previousDestination = navController.previousBackStackEntry?.destination?.route
            var isCompleted = false
            if (previousDestination?.substringBefore("/")
                    .equals("ride-completed")
            ) isCompleted = true

            homeScreenGraph(
                isGpsEnabled = isGpsEnabled, isCompleted = isCompleted,
                navTrip = {
                    navController.navigateToOnboardingSelectFromMap()
                },
                navToTripHistory = {
                    navController.navigateToTripHistory()
                },
                navToTripDetails = {
                    navController.navigateToTripHistoryDetails(it) // specific trip in trip history
                },
                onCancelClick = { cancelResponse ->
                    bookingViewModel.setCancelResponse(cancelResponse)
                    homeScreenViewModel.resetTrip()
                    navController.popBackStack()
                },
                navToPaymentScreen = {
                    navController.navigateToPaymentMethod(it)
                },
                navToNext = {
                    if (isGpsEnabled) {
                        // Order matters: onConfirmClick runs first, then the current trip is
                        // cancelled, and onConfirmRide receives the new ride last.
                        onConfirmClick()
                        // The cancel result arrives asynchronously through the callback, so
                        // onConfirmRide may run before bookingViewModel holds the cancel response.
                        homeScreenViewModel.cancelTrip(context) { cancelResponse ->
                            bookingViewModel.setCancelResponse(cancelResponse)
                        }
                        onConfirmRide(it)
                    } else {
                        // Without GPS no ride is confirmed; the user is sent to the no-connection
                        // route registered further down.
                        navController.navigate("no-connection")
                    }
                },
                homeScreenViewModel = homeScreenViewModel,
                bookingViewModel = bookingViewModel,
                onCancelAssignToAnotherClick = { _, _, _, _, _ ->
                    navController.navigate(cancelRideScreen)
                },
                networkStatus = fullName
            )

            profileScreenGraph(
                onEditClick = {
                    navController.navigateToEditProfileScreen()
                },
                openUrl = {
                    navController.navigate(NavigationDirections.DireectionsScreen.route)
                },
                navToMyTickets = {
                    navController.navigateToMyTicketsScreen()
                },
                navToFavourites = {
                    navController.navigateToFavouritsScreen()
                },
                navToHelpCentre = {
                    navController.navigateToHelpAndSupport()
                },
                navToReferNEarn = {
                    navController.navigateToReferNEarn(it)
                },
                navToChangePayment = {
                    navController.navigateToPaymentMethod(" ")
                }, onDeleteClick = onDeleteClick,
                onLogoutClick = onLogoutClick,
                navToPaymentScreen = {
                    navController.navigate("fare-estimation-screen")
                },
                nestedGraphs = {
                    ticketScreenGraph(
                        onBackClick = PopBackStackAction1(navController),
                        onTicketsBackClick = PopBackStackAction10(navController),
                        navToTicketDetail = NavigateToTicketDetail11(navController),
                        onTicketDetailBackClick = PopBackStackAction12(navController),
                        navigateToSignIn = {
                            navController.navigate(SignInScreen.route) {
                                // Inclusive pop removes HomeScreen itself, so back from sign-in
                                // cannot return to the signed-in screens.
                                popUpTo(HomeScreen.route, PopUpToInclusive)
                            }
                        }
                    )
                }
            )

            tripHistoryScreenGraph(
                openUrl = {
                    navController.navigate(NavigationDirections.DireectionsScreen.route)
                },
                navBackStack = {
                    navController.navigateToStartRide()
                }
            )
            composable(route = "deleted",
                content = {
                    DeletedAccount()
                })

            composable(route = "no-connection",
                content = {
                    NoConnectionScreen(
                        modifier = modifier,
                        isHomeOnRightSide = appState.isHomeOnRightSide,
                        bookingViewModel = bookingViewModel
                    ) {
                        // Guard so a repeated retry callback pops only while no-connection is on
                        // top; otherwise it would pop an unrelated screen.
                        if (navController.currentBackStackEntry?.destination?.route.equals("no-connection")) {
                            // Called before popping so the home screen sees the updated network
                            // state when it reappears.
                            homeScreenViewModel.networkLost()
                            navController.popBackStack()

                        }
                    }
                })

        })

    // A pending e-mail code is verified once, then the profile editor is opened
    if (verifyCode.value.isNotEmpty()) {
        // Uses the emailCode parameter, which equals the remembered value only on the first
        // composition.
        bookingViewModel.verifyEmail(emailCode, context)
        // Runs after NavHost above has set the graph, so the edit-profile route can be resolved.
        navController.navigateToEditProfileScreen()
        // Clearing the state makes the check fail on later recompositions, preventing repeated
        // verification and navigation.
        verifyCode.value = ""
    }
}
