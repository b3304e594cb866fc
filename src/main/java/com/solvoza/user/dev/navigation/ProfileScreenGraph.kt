/*
 * Registers the profile-area destinations on a NavGraphBuilder and connects each screen's
 * callbacks to the NavHostController given at construction. Most back actions only pop the back
 * stack. Forward moves either use inline navigate calls or go through small action objects built
 * around the same controller. The instance is invoked while the graph is being built, and its
 * lambdas run later, when the user acts on a screen.
 */
package com.solvoza.user.dev.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import com.solvoza.user.feature.profile.navigation.addNewCardScreen
import com.solvoza.user.feature.profile.navigation.editProfileScreen
import com.solvoza.user.feature.profile.navigation.favouritesScreen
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

internal class ProfileScreenGraph(private val navController: NavHostController) : (NavGraphBuilder) -> Unit {
    override fun invoke(profileScreenGraph: NavGraphBuilder) {
        // Saving the profile also only pops, so the user returns to whichever screen opened the
        // editor.
        profileScreenGraph.editProfileScreen(onClickBack = { navController.popBackStack() },
            onUpdateProfile = { navController.popBackStack() })
        // Help and support can lead out of the profile area: a ride entry opens the trip detail
        // screen by its id, and view-all opens the whole trip history graph.
        profileScreenGraph.helpAndSupport(onClickBack = { navController.popBackStack() },
            onClickFaq = HelpAndSupportFaqNavigator(navController),
            navToDetails = { navController.navigateToTripHistoryDetailScreen(it) },
            onClickViewAll = { navController.navigateToTripHistoryGraph() })

        // A tapped notification carries a ride id that goes straight to the trip detail screen.
        profileScreenGraph.notificationScreen(
            navigateToRideDetail = { rideId ->
                navController.navigateToTripHistoryDetailScreen(rideId)
            }, onBackClick = { navController.popBackStack() }
        )

        // The ticket screens use their own back handler objects instead of a plain pop, so their
        // back behaviour is set inside those objects.
        profileScreenGraph.ticketDetailsScreen(onBackClick = PopBackStackAfterTicketDetails(navController))
        profileScreenGraph.myTicketsScreen(
            onBackClick = PopBackStackAfterMyTickets(navController),
            onTicketClick = NavigateToTicketDetail(navController),
        )
        profileScreenGraph.favouritesScreen(
            onBackPressed = { navController.popBackStack() },
            navigateToSearchScreenToFavourites = AddFavPlacesFromMapAction(navController),
            navigateToAddFavPlaces = AddFavPlacesScreenAction(navController)
        )

        profileScreenGraph.privacyPolicyScreen(
            onBackClick = { navController.popBackStack() }
        )
        profileScreenGraph.referNEarnScreen(
            onClickTransaction = TransactionHistoryAction(navController),
            onBackClick = { navController.popBackStack() })
        profileScreenGraph.transactionHistory(
            onBackClick = { navController.popBackStack() }
        )
        profileScreenGraph.termsAndConditionScreen(
            onBackClick = { navController.popBackStack() }
        )
        // Unlike the screens that only go back, the payment list passes its add and confirm
        // actions to objects built on the same controller.
        profileScreenGraph.paymentsMethodScreen(
            onBackClick = { navController.popBackStack() },
            onClickAddCard = AddCardAction(navController),
            onClickConfirm = BookingAction(navController))
        profileScreenGraph.fareEstimationScreen(onBackClick = {
            navController.popBackStack()
        })
        // After saving, the card screen hands control to PaymentMethodAction instead of popping.
        profileScreenGraph.addNewCardScreen(
            onClickBack = { navController.popBackStack() },
            onClickSave = PaymentMethodAction(navController))
    }

}
