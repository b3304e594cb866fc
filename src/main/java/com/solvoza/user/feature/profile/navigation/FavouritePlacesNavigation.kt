/*
 * Registers three favourite-place destinations (the list, the add-by-category screen and the map
 * picker) and pairs each with NavController helpers that build matching route strings. Each helper
 * joins its values with "/" in the same order as the placeholders in that destination's route
 * template, so a helper and its template must change together. The screens get callbacks instead
 * of a NavController, so every move between destinations is decided by the caller of these
 * builders. When the argument bundle is missing, strings read back as empty, booleans as false and
 * the id as 0.
 */
package com.solvoza.user.feature.profile.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.solvoza.user.dev.screens.favouritePlaces.AddFavPlaceFromMapScreen
import com.solvoza.user.dev.screens.favouritePlaces.AddFavouritesScreen
import com.solvoza.user.dev.screens.favouritePlaces.FavouritesScreen

/**
 * A fixed route with no arguments, used both to register the list screen and by
 * navigateToFavouritsScreen.
 */
const val favouritesScreenRoute = "favourite-place-screen"

fun NavController.navigateToFavouritsScreen(newOptions: NavOptions? = null) =
    navigate(favouritesScreenRoute, newOptions)

/**
 * The edit callback gets the place's category, latitude, longitude and id; the add callback gets
 * the category to add ("Home", "Work" or "Others").
 */
fun NavGraphBuilder.favouritesScreen(
    onBackPressed: () -> Unit,
    navigateToSearchScreenToFavourites: (String, String, String, Int) -> Unit,
    navigateToAddFavPlaces: (String) -> Unit,
) {
    // The callbacks are forwarded unchanged, so the list screen does no navigation of its own.
    composable(favouritesScreenRoute) {
        FavouritesScreen(
            onBackClick = onBackPressed,
            onEditClick = navigateToSearchScreenToFavourites,
            onClickAddNew = navigateToAddFavPlaces
        )
    }
}

/**
 * Argument key shared by the add screen and the map screen routes; it must match the placeholder
 * name inside both templates.
 */
const val categoryArg = "category-arg"
const val addFavPlacesScreenRoute = "fav-places"

/**
 * The category is one path segment, e.g. "Home" gives "fav-places/Home".
 */
fun NavController.navigateToAddFavPlacesScreen(type: String, navOptions: NavOptions? = null) =
    navigate("$addFavPlacesScreenRoute/$type", navOptions)

/**
 * Registered under "fav-places/{category-arg}", so it pairs with navigateToAddFavPlacesScreen,
 * which always fills that segment.
 */
fun NavGraphBuilder.addFavPlacesScreen(
    onBackClick: () -> Unit,
    navToMapScreen: (category: String, lat: String, long: String) -> Unit,
) {
    composable(
        route = "$addFavPlacesScreenRoute/{$categoryArg}",
        arguments = listOf(navArgument(categoryArg) { type = NavType.StringType })
    ) {
        // A missing bundle or argument gives an empty category, not null.
        AddFavouritesScreen(
            onBackClick = onBackClick,
            category = it.arguments?.getString(categoryArg).orEmpty(),
            navToMapScreen = navToMapScreen
        )
    }
}

/**
 * Keys for the map route's typed path arguments; each must appear in the route template at the
 * position where navigateToAddFavPlacesFromMap writes its value.
 */
const val favLatArg = "lat-arg"
const val favLongArg = "long-arg"
const val isFromAddPlacesArg = "is-from-add-places"
const val favouriteIdArg = "favourite-id"
const val isToEditArg = "is-to-edit"
const val addFavPlacesFromMapRoute = "add-fav-places-from-map"

/**
 * Opens the map at lat and long. With isFromAddPlaces the confirmed point is added as a favourite
 * of that category, with isToEdit the favourite favouriteId is moved there, and with neither the
 * points go to booking.
 */
fun NavController.navigateToAddFavPlacesFromMap(
    category: String,
    lat: String,
    long: String,
    isFromAddPlaces: Boolean = false,
    navOptions: NavOptions? = null,
    favouriteId: Int = 0,
    isToEdit: Boolean = false,
) = navigate(
    "$addFavPlacesFromMapRoute/$category/$lat/$long/$isFromAddPlaces/$favouriteId/$isToEdit",
    navOptions
)

/**
 * Opens the map in edit mode for the favourite id, at its stored point.
 */
fun NavController.navigateToEditLocationScreen(
    title: String,
    lat: String,
    long: String,
    id: Int,
    navOptions: NavOptions? = null
) = navigateToAddFavPlacesFromMap(title, lat, long, false, navOptions, id, true)

/**
 * The six segments come in a fixed order: category, lat, long, isFromAddPlaces, favouriteId,
 * isToEdit. For example, navigateToEditLocationScreen("Home", "12.9", "77.6", 5) builds
 * "add-fav-places-from-map/Home/12.9/77.6/false/5/true".
 */
fun NavGraphBuilder.addFavPlacesFromMapScreen(
    navToFavScreen: () -> Unit,
    onBookingLocation: (String) -> Unit,
    onBackClick: () -> Unit,
) {
    // The flag and id segments are declared BoolType and IntType, so text such as "false" and "5"
    // is read back as typed values, while lat and long stay strings.
    composable(
        route = "$addFavPlacesFromMapRoute/{$categoryArg}/{$favLatArg}/{$favLongArg}/{$isFromAddPlacesArg}/{$favouriteIdArg}/{$isToEditArg}",
        arguments = listOf(
            navArgument(categoryArg) { type = NavType.StringType },
            navArgument(favLatArg) { type = NavType.StringType },
            navArgument(favLongArg) { type = NavType.StringType },
            navArgument(isFromAddPlacesArg) { type = NavType.BoolType },
            navArgument(favouriteIdArg) { type = NavType.IntType },
            navArgument(isToEditArg) { type = NavType.BoolType },
        )
    ) {
        // Each read falls back when the bundle is null: empty strings, false flags and id 0, which
        // is also the id the helpers send when no favourite is being edited.
        AddFavPlaceFromMapScreen(
            lat = it.arguments?.getString(favLatArg).orEmpty(),
            long = it.arguments?.getString(favLongArg).orEmpty(),
            category = it.arguments?.getString(categoryArg).orEmpty(),
            navToFavScreen = navToFavScreen,
            isFromAddPlaces = it.arguments?.getBoolean(isFromAddPlacesArg) ?: false,
            onBookingLocation = onBookingLocation,
            isToEdit = it.arguments?.getBoolean(isToEditArg) ?: false,
            favouriteId = it.arguments?.getInt(favouriteIdArg) ?: 0,
            onBackClick = onBackClick
        )
    }
}
