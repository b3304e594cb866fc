/*
 * Adds the trip detail and receipt viewer destinations to the trip history graph and routes their
 * callbacks through the shared controller. From the detail screen the user can go back, open help
 * through the literal "faq" route, or open a receipt with its URL and display name. The receipt
 * viewer can go back or jump to the home screen graph.
 */
package com.solvoza.user.dev.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import com.solvoza.user.feature.booking.navigation.navigateToHomeScreenGraph
import com.solvoza.user.feature.triphistory.navigation.navigateToReceiptViewerScreen
import com.solvoza.user.feature.triphistory.navigation.receiptViewerScreen
import com.solvoza.user.feature.triphistory.navigation.tripHistoryDetailScreen

internal class TripHistoryGraph(private val navController: NavHostController) : (NavGraphBuilder) -> Unit {
    override fun invoke(tripHistoryScreenGraph: NavGraphBuilder) {

        tripHistoryDetailScreen(navGraphBuilder = tripHistoryScreenGraph,
            onBackPressed = { navController.popBackStack() },
            navigateToHelpAndSupport = { navController.navigate("faq") }
            , navigateToReceiptViewer = { receiptUrl, receiptName ->
                navController.navigateToReceiptViewerScreen(
                    receiptUrl = receiptUrl,
                    receiptNameText = receiptName
                )
            })

        receiptViewerScreen(
            navGraphBuilder = tripHistoryScreenGraph, onBackPressed = {
                navController.popBackStack()
            }, navigateToHomeScreen = {
                navController.navigateToHomeScreenGraph()
            }
        )
    }

}
