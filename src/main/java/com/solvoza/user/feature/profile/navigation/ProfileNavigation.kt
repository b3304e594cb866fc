/*
 * Registers the profile section's Compose navigation destinations and pairs each route string with
 * a NavController helper that navigates to it. The graph builders take callbacks instead of a
 * NavController, so the caller decides where each screen's actions lead, usually by calling the
 * matching navigateTo helper. Screens with a path argument declare a {placeholder} in their route
 * pattern and the helper fills that segment in, so both sides must use the same prefix for
 * navigate to find the destination. profileScreenGraph wraps the profile screen and whatever
 * nestedGraphs adds under one graph route.
 */
package com.solvoza.user.feature.profile.navigation

import android.net.Uri
import androidx.compose.runtime.remember
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navigation

import com.solvoza.user.feature.profile.screens.fareEstimation.FareEstimationScreen
import com.solvoza.user.feature.profile.screens.helpAndSupport.HelpAndSupportScreen
import com.solvoza.user.feature.profile.screens.myTickets.MyTicketsScreen
import com.solvoza.user.feature.profile.screens.myTickets.TicketDetailScreen
import com.solvoza.user.feature.profile.screens.notification.NotificationScreen
import com.solvoza.user.feature.profile.screens.paymentMethod.AddNewCard
import com.solvoza.user.feature.profile.screens.paymentMethod.PaymentsMethod
import com.solvoza.user.feature.profile.screens.privacyPolicy.PrivacyPolicyScreen
import com.solvoza.user.feature.profile.screens.profile.EditProfileScreen
import com.solvoza.user.feature.profile.screens.profile.ProfileScreen
import com.solvoza.user.feature.profile.screens.referNearn.ReferAndEarn
import com.solvoza.user.feature.profile.screens.referNearn.TransactionHistoryScreen
import com.solvoza.user.feature.profile.screens.termsNCondition.TermsAndConditions

/**
 * Route of the nested graph as a whole; navigating to it opens profileScreenRoute, the graph's
 * start destination.
 */
const val profileScreenGraph = "profile-graph"
const val profileScreenRoute = "profile-screen"

fun NavController.navigateToProfileScreenGraph(navOptions: NavOptions? = null) =
    navigate(profileScreenGraph, navOptions)

/**
 * Each callback is handed straight to ProfileScreen, and nestedGraphs lets the caller register
 * further destinations inside this same graph.
 */
fun NavGraphBuilder.profileScreenGraph(
    navToEditProfileScreen: () -> Unit,
    navToNotification: () -> Unit,
    navToMyTickets: () -> Unit,
    navToFavouritePlace: () -> Unit,
    navToHelpAndSupport: () -> Unit,
    navToReferAndEarn: (String) -> Unit,
    navToPaymentsMethod: () -> Unit,
    onDeleteClick: () -> Unit,
    onLogoutClick: () -> Unit,
    navToFareEstimation: () -> Unit,
    nestedGraphs: NavGraphBuilder.() -> Unit
) {
    navigation(
        startDestination = profileScreenRoute,
        route = profileScreenGraph,
    ) {
        composable(profileScreenRoute) {
            // The refer-and-earn callback is wrapped in remember keyed on navToReferAndEarn, so
            // recomposition passes the same lambda instance until the callback itself changes.
            ProfileScreen(
                navToEditProfileScreen,
                navToNotification,
                navToMyTickets,
                navToFavouritePlace,
                navToHelpAndSupport,
                remember(navToReferAndEarn) { { name: String -> navToReferAndEarn(name) } },
                navToPaymentsMethod = navToPaymentsMethod,
                navToFareEstimation = navToFareEstimation,
                onDeleteClick = onDeleteClick,
                onLogoutClick = onLogoutClick
            )
        }
        // Called inside the navigation block, so every destination it adds becomes a child of
        // profileScreenGraph rather than of the parent graph.
        nestedGraphs()
    }
}

const val helpAndSupportRoute = "help-and-support-route"

fun NavController.navigateToHelpAndSupport(navOptions: NavOptions? = null) =
    navigate(helpAndSupportRoute, navOptions)

fun NavGraphBuilder.helpAndSupport(
    onClickBack: () -> Unit,
    onClickFaq: () -> Unit,
    navToDetails: (Int) -> Unit,
    onClickViewAll: () -> Unit,
) {
    composable(
        route = helpAndSupportRoute
    ) {
        HelpAndSupportScreen(
            onBackClick = onClickBack,
            onClickFaq = onClickFaq,
            navToDetails = navToDetails,
            onClickViewAll = onClickViewAll
        )
    }
}

const val editProfileScreenRoute = "edit-profile-screen"

fun NavController.navigateToEditProfileScreen(navOptions: NavOptions? = null) =
    navigate(editProfileScreenRoute, navOptions)

fun NavGraphBuilder.editProfileScreen(
    onClickBack: () -> Unit,
    onUpdateProfile: () -> Unit
) {
    composable(editProfileScreenRoute) {
        EditProfileScreen(
            onClickBack = onClickBack,
            onUpdateProfile = onUpdateProfile
        )
    }
}

const val notificationScreenRoute = "notification-screen"

fun NavController.navigateToNotificationScreen(navOptions: NavOptions? = null) =
    navigate(notificationScreenRoute, navOptions)

fun NavGraphBuilder.notificationScreen(
    navigateToRideDetail: (Int) -> Unit,
    onBackClick: () -> Unit
) {
    composable(route = notificationScreenRoute) {
        // Uses the same remember wrapping as the profile screen, keyed on navigateToRideDetail.
        NotificationScreen(
            navigateToRideDetail = remember(navigateToRideDetail) { { id: Int -> navigateToRideDetail(id) } },
            onBackClick = onBackClick
        )
    }
}

const val myTicketsScreenRoute = "my-tickets-screen"

fun NavController.navigateToMyTicketsScreen(navOptions: NavOptions? = null) =
    navigate(myTicketsScreenRoute, navOptions)

fun NavGraphBuilder.myTicketsScreen(
    onBackClick: () -> Unit,
    onTicketClick: (Int) -> Unit
) {
    composable(
        route = myTicketsScreenRoute,
    ) {
        MyTicketsScreen(
            onTicketClick = remember(onTicketClick) { { id: Int -> onTicketClick(id) } },
            onBackClick = onBackClick
        )
    }
}

/**
 * Used both as the {placeholder} name in the detail route pattern and as the key for reading the
 * parsed value back from the entry's arguments.
 */
const val ticketIdArg = "ticketIdArg"
const val myTicketsDetailScreenRoute = "my-tickets-detail-screen"

/**
 * Builds the concrete path, e.g. id 42 gives "my-tickets-detail-screen/42", which matches the
 * pattern registered in ticketDetailsScreen. The prefix is written literally here, so it has to
 * stay equal to myTicketsDetailScreenRoute.
 */
fun NavController.navigateToTicketDetailScreen(id: Int, navOptions: NavOptions? = null) =
    navigate("my-tickets-detail-screen/$id", navOptions)

fun NavGraphBuilder.ticketDetailsScreen(onBackClick: () -> Unit) {
    // IntType stores the path segment in the arguments bundle as an Int, which is why getInt reads
    // it below.
    composable(
        route = "$myTicketsDetailScreenRoute/{$ticketIdArg}",
        arguments = listOf(
            navArgument(ticketIdArg) { type = NavType.IntType }
        )
    ) {
        // If the arguments bundle is null, the screen gets id 0.
        TicketDetailScreen(
            id = it.arguments?.getInt(ticketIdArg) ?: 0,
            onBackClick = onBackClick,
        )
    }
}

const val privacyPolicyScreenRoute = "privacy-policy-screen"

fun NavController.navigateToPrivacyPolicy(navOptions: NavOptions? = null) =
    navigate(privacyPolicyScreenRoute, navOptions)

fun NavGraphBuilder.privacyPolicyScreen(onBackClick: () -> Unit) {
    composable(privacyPolicyScreenRoute) {
        PrivacyPolicyScreen(
            onBackClick = onBackClick
        )
    }
}

/**
 * Names the {placeholder} in the refer-and-earn route and is the key used to read the value back.
 */
const val nameArg = "nameArg"
const val referNEarnScreenRoute = "refer-n-earn-screen"

/**
 * The name is inserted into the path as given, e.g. "abc" gives "refer-n-earn-screen/abc".
 */
fun NavController.navigateToReferNEarn(name: String, navOptions: NavOptions? = null) =
    navigate("refer-n-earn-screen/${name}", navOptions)

fun NavGraphBuilder.referNEarnScreen(
    onClickTransaction: () -> Unit,
    onBackClick: () -> Unit
) {
    composable(
        route = "$referNEarnScreenRoute/{$nameArg}",
        arguments = listOf(
            navArgument(nameArg) { type = NavType.StringType }
        )
    ) {
        // orEmpty turns a null bundle or a missing value into "", so ReferAndEarn always gets a
        // non-null name.
        val name = it.arguments?.getString(nameArg).orEmpty()
        ReferAndEarn(
            name = name,
            onBackClick = onBackClick,
            onClickTransaction = onClickTransaction,
        )
    }
}

const val transactionHistoryScreenRoute = "transaction-history-screen"

fun NavController.navigateToTransactionHistory(navOptions: NavOptions? = null) =
    navigate(transactionHistoryScreenRoute, navOptions)

fun NavGraphBuilder.transactionHistory(
    onBackClick: () -> Unit
) {
    composable(transactionHistoryScreenRoute) {
        TransactionHistoryScreen(
            onBackClick = onBackClick,
        )
    }
}

/**
 * Prefix shared by the helper's path and the "{pickup}" pattern in paymentsMethodScreen.
 */
const val paymentMethodRoute = "payment-method-screen"

/**
 * The address is URI-encoded into one path segment, so a value containing "/" or "?" still matches
 * "payment-method-screen/{pickup}".
 */
fun NavController.navigateToPaymentMethod(address: String, navOptions: NavOptions? = null) =
    navigate("payment-method-screen/${Uri.encode(address)}", navOptions)

/**
 * onClickAddCard and onClickConfirm get the pickup address from the route, so callers receive it
 * from the path and not from the screen's own state.
 */
fun NavGraphBuilder.paymentsMethodScreen(
    onBackClick: () -> Unit,
    onClickAddCard: (String) -> Unit,
    onClickConfirm: (pickup: String, price: String, offerPrice: String, deliveryTip: String, description: String) -> Unit
) {
    composable(
        route = "$paymentMethodRoute/{pickup}",
        arguments = listOf(
            navArgument("pickup") {
                type = NavType.StringType
                // With a default declared, a missing pickup value reads back as a single space
                // instead of null.
                defaultValue = " "
            }
        )
    ) {
        // The elvis operator repeats the single-space default for a null bundle, so pickupArg is
        // never null.
        val pickupArg = it.arguments?.getString("pickup") ?: " "
        // Both callbacks are remembered with pickupArg as a key, so a lambda capturing a new
        // address is built only when the address or the callback changes.
        PaymentsMethod(
            onClickAddCard = remember(onClickAddCard, pickupArg) { { onClickAddCard(pickupArg) } },
            onBackClick = onBackClick,
            // The pickup argument is prepended to the values the payment screen confirms with
            onClickConfirm = remember(onClickConfirm, pickupArg) {
                { price: String, offerPrice: String, deliveryTip: String, description: String ->
                    onClickConfirm(pickupArg, price, offerPrice, deliveryTip, description)
                }
            },
            address = pickupArg,
        )
    }
}

const val termsAndConditionRoute = "terms-and-condition-screen"

fun NavController.navigateToTermsAndCondition(navOptions: NavOptions? = null) =
    navigate(termsAndConditionRoute, navOptions)

fun NavGraphBuilder.termsAndConditionScreen(onBackClick: () -> Unit) {
    composable(termsAndConditionRoute) {
        TermsAndConditions(onBackClick = onBackClick)
    }
}

const val fareEstimationRoute = "fare-estimation-screen"

/**
 * Has no path argument; it is reached by navigating to fareEstimationRoute as a plain string.
 */
fun NavGraphBuilder.fareEstimationScreen(onBackClick: () -> Unit) {
    composable(fareEstimationRoute) {
        FareEstimationScreen(
            onClickBack = onBackClick,
        )
    }
}

/**
 * Route prefix for the add-card screen; addNewCardScreen appends the {pickup} placeholder to it.
 */
const val addNewCardScreen = "add-new-card-screen"

/**
 * The address is URI-encoded into one path segment of "add-new-card-screen/{pickup}", so "/" or
 * "?" in it do not break the route match.
 */
fun NavController.navigateToAddCardScreen(address: String, navOptions: NavOptions? = null) =
    navigate("add-new-card-screen/${Uri.encode(address)}", navOptions)

/**
 * As in paymentsMethodScreen, the pickup value is captured into onClickSave, so saving reports the
 * address the screen was opened with, while AddNewCard itself is not given the address.
 */
fun NavGraphBuilder.addNewCardScreen(
    onClickBack: () -> Unit,
    onClickSave: (String) -> Unit,
) {
    composable(
        route = "$addNewCardScreen/{pickup}",
        arguments = listOf(
            navArgument("pickup") {
                type = NavType.StringType
                defaultValue = " "
            }
        )
    ) {
        // Falls back to the same single space as the declared default when the bundle is null.
        val pickupArg = it.arguments?.getString("pickup") ?: " "
        AddNewCard(
            onClickBack = onClickBack,
            onClickSave = remember(onClickSave, pickupArg) { { onClickSave(pickupArg) } }
        )
    }
}
