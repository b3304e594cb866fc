/*
 * Function object that opens the add-favourite-place-from-map screen with a category, coordinates
 * as strings and an integer origin, after popping back through the favourite-place screen.
 */
package com.solvoza.user.dev.navigation

import androidx.navigation.NavHostController
import androidx.navigation.navOptions
import com.solvoza.user.feature.profile.navigation.navigateToAddFavPlacesFromMap

internal class AddFavPlacesFromMapAction(private val navController: NavHostController) : (String, String, String, Int) -> Unit {
    override fun invoke(cat: String, lat: String, long: String, from: Int) {
        // Positional arguments must follow navigateToAddFavPlacesFromMap's order; the two Boolean
        // literals could be swapped without a compile error.
        navController.navigateToAddFavPlacesFromMap(
            cat,lat,long,
            false,
            navOptions(FavPlaceScreenPopUpOptions),
            from,
            true
        )
    }
}
