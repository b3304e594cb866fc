/*
 * Pops navController's top back-stack entry, whichever screen is on top when called.
 */
package com.solvoza.user.dev.navigation

import androidx.navigation.NavHostController

internal class PopBackStackAfterMyTickets(
    private val navController: NavHostController,
) : Function0<Unit> {
    override fun invoke() {
        navController.popBackStack()
    }
}
