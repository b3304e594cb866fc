/*
 * Wraps the shared BackButton as a composable function object that passes clicks to the callback
 * given at construction.
 */
package com.solvoza.user.feature.profile.screens.referNearn

import androidx.compose.runtime.Composable

import com.solvoza.user.core.ui.components.BackButton

class ReferAndEarnBackButton(private val onBackClick: () -> Unit) : @Composable () -> Unit {

    @Composable
    override fun invoke() = BackButton(onClick = onBackClick)

}
