/*
 * Function object that opens the add-favourite-places screen for an origin string, first popping
 * back to and including the favourite-place screen.
 */
package com.solvoza.user.dev.navigation

import androidx.navigation.NavHostController
import androidx.navigation.navOptions
import com.solvoza.user.feature.profile.navigation.navigateToAddFavPlacesScreen

internal class AddFavPlacesScreenAction(private val navController: NavHostController) : (String) -> Unit {
    override fun invoke(from: String) {
        navController.navigateToAddFavPlacesScreen(
            from,
            navOptions(FavPlaceScreenOptions),
        )
    }

}
