package com.solvoza.user.dev.navigation

import androidx.navigation.NavOptionsBuilder

internal object HomeGraphOptions : (NavOptionsBuilder) -> Unit {

    override fun invoke(builder: NavOptionsBuilder) {
        // Removes "home-graph" itself too when leaving for the completed screen.
        builder.popUpTo("home-graph", PopUpToInclusiveHome)
    }

}
