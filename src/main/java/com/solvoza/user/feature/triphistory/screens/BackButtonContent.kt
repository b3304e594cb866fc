/*
 * Wraps the shared BackButton as a composable lambda that forwards each click to the supplied
 * onBackClick callback.
 */
package com.solvoza.user.feature.triphistory.screens

import androidx.compose.runtime.Composable
import com.solvoza.user.core.ui.components.BackButton

internal class BackButtonContent(private val onBackClick: () -> Unit) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        BackButton(onBackClick)
    }
}
