/*
 * Pops navController's top entry; nothing here checks which route is actually removed.
 */
package com.solvoza.user.dev.navigation

import androidx.navigation.NavHostController

internal class PopBackStackAfterTicketDetails(
    private val navController: NavHostController,
) : Function0<Unit> {
    override fun invoke() {
        navController.popBackStack()
    }
}
