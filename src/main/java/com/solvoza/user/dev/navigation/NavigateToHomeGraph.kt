/*
 * Function object that navigates to the home screen graph, building its navigation options from
 * the HomeGraphOptions block.
 */
package com.solvoza.user.dev.navigation

import androidx.navigation.NavHostController
import androidx.navigation.navOptions

import com.solvoza.user.feature.booking.navigation.navigateToHomeScreenGraph

internal class NavigateToHomeGraph(
    private val navController: NavHostController
): () -> Unit {
    override fun invoke() {
        // The options are built fresh on each call from the same block.
        navController.navigateToHomeScreenGraph(
            navOptions(HomeGraphOptions)
        )
    }

}
