/*
 * Navigation options that pop the back stack through "home-graph", removing it too.
 */
package com.solvoza.user.dev

import androidx.navigation.NavOptionsBuilder

internal object HomeGraphOptions4 : (NavOptionsBuilder) -> Unit {
    override fun invoke(it: NavOptionsBuilder) = it.popUpTo("home-graph", PopUpToInclusive4)
}
