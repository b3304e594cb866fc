/*
 * Nav options that pop the back stack to "home-graph", configured through PopUpToInclusive.
 */
package com.solvoza.user.dev.navigation

import androidx.navigation.NavOptionsBuilder

internal object HomeGraphNavOptions : (NavOptionsBuilder) -> Unit {

    override fun invoke(builder: NavOptionsBuilder) {
        builder.popUpTo("home-graph", PopUpToInclusive)
    }

}
