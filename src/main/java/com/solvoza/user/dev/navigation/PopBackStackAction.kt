/*
 * Pops the top entry off the held nav controller's back stack when called.
 */
package com.solvoza.user.dev.navigation

import androidx.navigation.NavHostController

internal class PopBackStackAction(
    private val navController: NavHostController
) : () -> Unit {

    override fun invoke() {
        navController.popBackStack()
    }

}
