/*
 * Adapts navigateToTicketDetailScreen into an (Int) -> Unit callback, so a screen can pass a
 * ticket id without holding navController.
 */
package com.solvoza.user.dev.navigation

import androidx.navigation.NavHostController
import com.solvoza.user.feature.profile.navigation.navigateToTicketDetailScreen

internal class NavigateToTicketDetail(
    private val navController: NavHostController,
) : Function1<Int, Unit> {
    override fun invoke(ticketId: Int) {
        navController.navigateToTicketDetailScreen(ticketId)
    }
}
