/*
 * Draws the shared back button, passing it the click callback supplied at construction.
 */
package com.solvoza.user.feature.profile.screens.profile

import androidx.compose.runtime.Composable
import com.solvoza.user.core.ui.components.BackButton

internal class BackButtonContent(
    private val onClickBack: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        BackButton(onClickBack)
    }
}
