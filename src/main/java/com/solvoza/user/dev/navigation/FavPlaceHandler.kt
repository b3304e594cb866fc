package com.solvoza.user.dev.navigation

import androidx.navigation.NavHostController

/**
 * Receives a place type and opens the add-favourite screen for it.
 */
class FavPlaceHandler(val navController: NavHostController) :  (String) -> Unit {
    override fun invoke(type: String) {
        navigateToAddFavPlacesScreen(navController,type)
    }
}
