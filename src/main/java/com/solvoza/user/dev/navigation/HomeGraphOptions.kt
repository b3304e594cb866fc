/*
 * Nav options that pop the back stack to "home-graph" and remove that entry as well, through
 * PopUpToInclusiveHome.
 */
package com.solvoza.user.dev.navigation

import androidx.navigation.NavOptionsBuilder

internal object HomeGraphOptions : (NavOptionsBuilder) -> Unit {

    override fun invoke(builder: NavOptionsBuilder) {
        builder.popUpTo("home-graph", PopUpToInclusiveHome)
    }

}
