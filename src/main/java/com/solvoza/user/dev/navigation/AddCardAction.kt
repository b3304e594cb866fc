/*
 * Wraps the NavHostController as a one-argument function that opens the add-card screen, passing
 * the origin string through unchanged.
 */
package com.solvoza.user.dev.navigation

import androidx.navigation.NavHostController

import com.solvoza.user.feature.profile.navigation.navigateToAddCardScreen

internal class AddCardAction(private val navController: NavHostController) : (String) -> Unit {
    override fun invoke(from: String) {
        navController.navigateToAddCardScreen(
            from,
        )
    }

}
