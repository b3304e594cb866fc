/*
 * Opens the destination registered under the "faq" route on the held nav controller.
 */
package com.solvoza.user.dev.navigation

import androidx.navigation.NavHostController

internal class FaqScreenNavigator(
    private val navController: NavHostController
) : () -> Unit {

    override fun invoke() {
        navController.navigate("faq")
    }

}
