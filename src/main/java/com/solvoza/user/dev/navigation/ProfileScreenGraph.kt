package com.solvoza.user.dev.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import com.solvoza.user.feature.booking.navigation.navigateToBookingScreen
import com.solvoza.user.feature.profile.navigation.addNewCardScreen
import com.solvoza.user.feature.profile.navigation.editProfileScreen
import com.solvoza.user.feature.profile.navigation.fareEstimationScreen
import com.solvoza.user.feature.profile.navigation.helpAndSupport
import com.solvoza.user.feature.profile.navigation.myTicketsScreen
import com.solvoza.user.feature.profile.navigation.notificationScreen
import com.solvoza.user.feature.profile.navigation.paymentsMethodScreen
import com.solvoza.user.feature.profile.navigation.privacyPolicyScreen
import com.solvoza.user.feature.profile.navigation.referNEarnScreen
import com.solvoza.user.feature.profile.navigation.termsAndConditionScreen
import com.solvoza.user.feature.profile.navigation.ticketDetailsScreen
import com.solvoza.user.feature.profile.navigation.transactionHistory
import com.solvoza.user.feature.triphistory.navigation.navigateToTripHistoryDetailScreen
import com.solvoza.user.feature.triphistory.navigation.navigateToTripHistoryGraph

/**
 * Registers the profile-area destinations on the given builder; every back action pops one entry
 * off the shared back stack.
 */
private class ProfileScreenGraph(private val navController: NavHostController) : (NavGraphBuilder) -> Unit {
    override fun invoke(profileScreenGraph: NavGraphBuilder) {
        // Saving an edit returns to the previous screen the same way as pressing back.
        editProfileScreen(profileScreenGraph, onBackPressed = { navController.popBackStack() },
            onEditSuccess = { navController.popBackStack() })
        helpAndSupport(profileScreenGraph, onBackPressed = { navController.popBackStack() },
            onNavigateToHelpCenter = {

            }, navigateToTripHistoryDetail = { navController.navigateToTripHistoryDetailScreen(it) },
            navigateToTripHistoryScreen = { navController.navigateToTripHistoryGraph() })

        // Notification taps open a trip's detail screen by its ride id.
        notificationScreen(
            profileScreenGraph, navigateToTripHistoryDetail = { rideId ->
                navController.navigateToTripHistoryDetailScreen(rideId)
            }, onBackPressed = { navController.popBackStack() }
        )

        ticketDetailsScreen(profileScreenGraph, onBackPressed = { navController.popBackStack() })
        myTicketsScreen(
            profileScreenGraph,
            onBackPressed = { navController.popBackStack() },
            navigateToTicketDetail = { ticketNumber -> navController.navigate("ticket_details/ticketNumber=$ticketNumber") },
        )
        favouritesScreen(
            profileScreenGraph,
            onBackPressed = { navController.popBackStack() },
            navigateToSearchScreenToFavourites = { title, _, _, _ ->
                navController.navigateToEditLocationScreen(
                    title = title,
                )
            },
            navigateToBooking = { address->
                navController.navigateToBookingScreen(address = address, dropAddress = " ",
                    pickupLat = " ", pickupLng = " ")
            }
        )

        privacyPolicyScreen(
            navGraphBuilder = profileScreenGraph,
            onBackPressed = { navController.popBackStack() }
        )
        referNEarnScreen(
            navGraphBuilder = profileScreenGraph,
            onBackPressed = { navController.popBackStack() },
            onNavigateToHelpCenter = { navController.navigate("faq") })
        transactionHistory(
            profileScreenGraph,
            onBackPressed = { navController.popBackStack() }
        )
        termsAndConditionScreen(
            navGraphBuilder = profileScreenGraph,
            onBackPressed = { navController.popBackStack() }
        )
        paymentsMethodScreen(navGraphBuilder = profileScreenGraph,
            onBackPressed = { navController.popBackStack() },
            navigateToFareEstimation = { navController.navigate("fare_estimation") },
            navigateToAddNewCard = { _, _, _, _, _ -> navController.navigate("add_new_card") })
        fareEstimationScreen(navGraphBuilder = profileScreenGraph, onBackPressed = {
            navController.popBackStack()
        })
        addNewCardScreen(
            profileScreenGraph,
            onBackPressed = { navController.popBackStack() },
            navigateToPaymentScreen = {
                navController.navigate(PAYMENT_METHOD_SCREEN)
            })
    }

}
