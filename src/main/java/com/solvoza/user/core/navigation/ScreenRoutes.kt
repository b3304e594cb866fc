package com.solvoza.user.core.navigation

/**
 * Routes built from a base and path arguments, e.g. FavoriteDataScreen.withArgs("home") gives
 * "fav-places/home".
 */
sealed class ScreenRoutes(val route: String) {

    data object FavoriteDataScreen : ScreenRoutes("fav-places")

    fun withArgs(vararg args: String): String = buildString {
        append(route)
        args.forEach { append("/$it") }
    }
}
