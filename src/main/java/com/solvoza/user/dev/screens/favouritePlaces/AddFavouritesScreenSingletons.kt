/*
 * Holds one prebuilt composable lambda that draws the fixed label "Search Places" in the theme's
 * secondary text colour and input text field style.
 */
package com.solvoza.user.dev.screens.favouritePlaces

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.solvoza.user.core.ui.theme.SolvozaTheme

internal object AddFavouritesScreenSingletons {
    val lambda1: @Composable () -> Unit = {
        Text(
            "Search Places",
            color = SolvozaTheme.colors.secondaryText,
            style = SolvozaTheme.typography.inputTextField
        )
    }
}
