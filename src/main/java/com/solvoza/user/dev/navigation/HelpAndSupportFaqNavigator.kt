/*
 * Navigates to the "faq" route, with the same body as FaqScreenNavigator.
 */
package com.solvoza.user.dev.navigation

import androidx.navigation.NavHostController

internal class HelpAndSupportFaqNavigator (
    private val navController: NavHostController
) : () -> Unit {

    override fun invoke() {
        navController.navigate("faq")
    }

}
