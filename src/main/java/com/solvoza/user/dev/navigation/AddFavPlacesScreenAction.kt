package com.solvoza.user.dev.navigation

import androidx.navigation.NavHostController
import androidx.navigation.navOptions

/**
 * Opens the add favourite places screen, passing the origin string through unchanged.
 */
internal class AddFavPlacesScreenAction(private val navController: NavHostController) : (String) -> Unit {
    override fun invoke(from: String) {
        navigateToAddFavPlacesScreen(
            navController,from,
            navOptions(FavPlaceScreenOptions),
        )
    }

}
