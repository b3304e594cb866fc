/*
 * Navigation options block that pops the back stack up to the "home-graph" route, with the pop
 * configured by PopUpToInclusive.
 */
package com.solvoza.user.dev.navigation

import androidx.navigation.NavOptionsBuilder

internal object HomeGraphPopUpTo : (NavOptionsBuilder) -> Unit {
    override fun invoke(navOptions: NavOptionsBuilder) {
        navOptions.popUpTo("home-graph", PopUpToInclusive)
    }

}
