/*
 * Forwards a selected category id to the home view model, which loads popular places for that
 * category.
 */
package com.solvoza.user.feature.booking.screens

import com.solvoza.user.feature.booking.viewModel.HomeScreenViewModel

internal class PopularPlacesHandler(
    private val viewModel: HomeScreenViewModel
) : (Int) -> Unit {
    override fun invoke(categoryId: Int) {
        viewModel.getAllPopularPlaces(categoryId)
    }
}
