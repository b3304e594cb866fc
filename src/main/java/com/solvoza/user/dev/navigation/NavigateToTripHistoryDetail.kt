/*
 * Wraps the move to the trip history detail screen as an (Int) -> Unit, so a ride id can be handed
 * to screens as a plain callback.
 */
package com.solvoza.user.dev.navigation

import androidx.navigation.NavHostController
import com.solvoza.user.feature.triphistory.navigation.navigateToTripHistoryDetailScreen

internal class NavigateToTripHistoryDetail(private val navController: NavHostController) : (Int) -> Unit{
    override fun invoke(rideId: Int) {
        navController.navigateToTripHistoryDetailScreen(rideId)
    }

}
