/*
 * Wraps a NavHostController as a string callback that opens the add-fav-places screen with the
 * given type.
 */
package com.solvoza.user.dev.navigation

import androidx.navigation.NavHostController
import com.solvoza.user.feature.profile.navigation.navigateToAddFavPlacesScreen

class FavPlaceHandler(val navController: NavHostController) :  (String) -> Unit {
    override fun invoke(type: String) {
        navController.navigateToAddFavPlacesScreen(type)
    }
}
