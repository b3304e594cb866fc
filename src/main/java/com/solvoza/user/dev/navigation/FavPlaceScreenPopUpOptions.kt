/*
 * Same pop-up as FavPlaceScreenOptions, clearing to and including "favourite-place-screen";
 * AddFavPlacesFromMapAction uses this one.
 */
package com.solvoza.user.dev.navigation

import androidx.navigation.NavOptionsBuilder

internal object FavPlaceScreenPopUpOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) = builder.popUpTo(
        route = "favourite-place-screen", popUpToBuilder =  InclusivePopUpToFavPlace)
}
