/*
 * Pops the current back-stack entry when invoked, ignoring popBackStack's Boolean result.
 */
package com.solvoza.user.dev.navigation

import androidx.navigation.NavHostController

internal class PopBackStackAfterFaq(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
