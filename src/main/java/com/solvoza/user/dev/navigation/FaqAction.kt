/*
 * Function object that navigates to the literal "faq" route with default options.
 */
package com.solvoza.user.dev.navigation

import androidx.navigation.NavHostController

internal class FaqAction(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.navigate("faq")
    }
}
