/*
 * Adapts the view model's onNameChange into a (String) -> Unit callback for text changes.
 */
package com.solvoza.user.dev.screens.favouritePlaces

import com.solvoza.user.dev.viewModel.FavouritesViewModel

internal class NameChangeHandler(private val viewModel: FavouritesViewModel) : (String) -> Unit {
    override fun invoke(text: String) = viewModel.onNameChange(text)
}
