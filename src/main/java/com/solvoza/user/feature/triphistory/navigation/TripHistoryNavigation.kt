package com.solvoza.user.feature.triphistory.navigation

import android.net.Uri
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navigation
import com.solvoza.user.feature.triphistory.screens.ReceiptViewerScreen
import com.solvoza.user.feature.triphistory.screens.TripHistoryDetailScreen
import com.solvoza.user.feature.triphistory.screens.TripHistoryScreen

/**
 * This string is the route of the nested graph, not of a screen; navigating to it shows its start
 * destination. The start route is "history", the route the bottom bar is shown on.
 */
const val tripHistoryScreenGraph = "trip-history-graph"
const val tripHistoryScreenRoute = "history"
const val tripHistoryDetailScreenRoute = "trip-history-detail"
const val receiptViewerScreenRoute = "receipt-viewer"

const val RIDE_ID_ARG = "ride-id-arg"
const val RECEIPT_URL_ARG = "receipt-url-arg"
const val RECEIPT_NAME_ARG = "receipt-name-arg"

fun NavController.navigateToTripHistoryGraph(navOptions: NavOptions? = null) =
    navigate(tripHistoryScreenGraph, navOptions)

fun NavGraphBuilder.tripHistoryScreenGraph(
    navToDetails: (Int) -> Unit,
    nestedGraphs: NavGraphBuilder.() -> Unit
) {
    navigation(
        startDestination = tripHistoryScreenRoute,
        route = tripHistoryScreenGraph,
    ) {
        composable(tripHistoryScreenRoute) {
            TripHistoryScreen(navToDetails = navToDetails)
        }
        // Destinations added by nestedGraphs belong to this graph, so they share its back stack
        // scope with the trip list.
        nestedGraphs()
    }
}

fun NavController.navigateToTripHistoryDetailScreen(rideId: Int) =
    navigate("$tripHistoryDetailScreenRoute/$rideId")

fun tripHistoryDetailScreen(
    navGraphBuilder: NavGraphBuilder,
    onBackPressed: () -> Unit,
    navigateToHelpAndSupport: () -> Unit,
    navigateToReceiptViewer: (receiptUrl: String, receiptName: String) -> Unit
) {
    navGraphBuilder.composable(
        route = "$tripHistoryDetailScreenRoute/{$RIDE_ID_ARG}",
        arguments = listOf(
            navArgument(name = RIDE_ID_ARG) {
                nullable = false
                type = NavType.IntType
            }
        )
    ) { backEntry ->
        TripHistoryDetailScreen(
            id = backEntry.arguments?.getInt(RIDE_ID_ARG) ?: 0,
            onBackClick = onBackPressed,
            onClickFaq = navigateToHelpAndSupport,
            onClickReceipt = navigateToReceiptViewer
        )
    }
}

/**
 * The receipt URL and file name go through Uri.encode, which keeps the URL's slashes inside one
 * path segment.
 */
fun NavController.navigateToReceiptViewerScreen(receiptUrl: String, receiptNameText: String) =
    navigate("$receiptViewerScreenRoute/${Uri.encode(receiptUrl)}/${Uri.encode(receiptNameText)}")

fun receiptViewerScreen(
    navGraphBuilder: NavGraphBuilder,
    onBackPressed: () -> Unit,
    navigateToHomeScreen: () -> Unit
) {
    navGraphBuilder.composable(
        route = "$receiptViewerScreenRoute/{$RECEIPT_URL_ARG}/{$RECEIPT_NAME_ARG}",
        arguments = listOf(
            navArgument(name = RECEIPT_URL_ARG) {
                nullable = false
                type = NavType.StringType
            }, navArgument(name = RECEIPT_NAME_ARG) {
                nullable = false
                type = NavType.StringType
            }
        )
    ) { backEntry ->
        ReceiptViewerScreen(
            receiptUrl = backEntry.arguments?.getString(RECEIPT_URL_ARG) ?: "",
            receiptFileName = backEntry.arguments?.getString(RECEIPT_NAME_ARG) ?: "",
            onBackClick = onBackPressed,
            onGoHomeClick = navigateToHomeScreen
        )
    }
}
