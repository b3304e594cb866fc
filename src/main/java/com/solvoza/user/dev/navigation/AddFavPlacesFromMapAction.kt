package com.solvoza.user.dev.navigation

import androidx.navigation.NavHostController
import androidx.navigation.navOptions

/**
 * Wraps navigateToAddFavPlacesFromMap so callers pass only category, coordinates and origin.
 */
internal class AddFavPlacesFromMapAction(private val navController: NavHostController) : (String, String, String, Int) -> Unit {
    override fun invoke(cat: String, lat: String, long: String, from: Int) {
        // Clears the favourite place screen before opening the map picker, so it is not left
        // underneath.
        navigateToAddFavPlacesFromMap(
            navController,cat,lat,long,
            false,
            navOptions(FavPlaceScreenPopUpOptions),
            from,
            true
        )
    }
}
