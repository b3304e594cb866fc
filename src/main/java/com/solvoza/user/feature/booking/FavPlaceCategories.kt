/*
 * Closed set of favourite-place kinds (New, Home, Work), each carrying an icon resource and a
 * category label string.
 */
package com.solvoza.user.feature.booking

import com.solvoza.user.core.ui.icon.SolvozaIcons

sealed class FavPlaceCategories(val icon: Int, val category: String) {

    data object New : FavPlaceCategories(SolvozaIcons.newLocation, "New")
    data object Home : FavPlaceCategories(SolvozaIcons.homePlant, "Home")
    data object Work : FavPlaceCategories(SolvozaIcons.workDoc, "Work")

}
