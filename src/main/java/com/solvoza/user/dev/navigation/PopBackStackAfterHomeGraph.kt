/*
 * Function object that pops the top destination off the controller's back stack when invoked.
 */
package com.solvoza.user.dev.navigation

import androidx.navigation.NavHostController

internal class PopBackStackAfterHomeGraph(
    private val navController: NavHostController
):() -> Unit {
    override fun invoke() {
        // The Boolean result, false when nothing could be popped, is not used.
        navController.popBackStack()
    }

}
