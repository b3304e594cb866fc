/*
 * Pop-up options that clear back to and including "favourite-place-screen";
 * AddFavPlacesScreenAction uses them.
 */
package com.solvoza.user.dev.navigation

import androidx.navigation.NavOptionsBuilder

internal object FavPlaceScreenOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) = builder.popUpTo(route = "favourite-place-screen", popUpToBuilder = InclusivePopUpToFavPlace)
}
