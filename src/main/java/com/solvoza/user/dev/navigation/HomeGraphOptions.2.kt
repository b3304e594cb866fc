package com.solvoza.user.dev.navigation

import androidx.navigation.NavOptionsBuilder

/**
 * Pops through "home-graph" inclusively, so the home graph is not stacked twice.
 */
internal object HomeGraphOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(navOptions: NavOptionsBuilder) {
        navOptions.popUpTo("home-graph", PopUpToInclusiveFromHome)
    }

}
