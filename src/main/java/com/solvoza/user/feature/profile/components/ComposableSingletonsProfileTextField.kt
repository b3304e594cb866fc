package com.solvoza.user.feature.profile.components

import androidx.compose.runtime.Composable

// Empty composable slots used by the profile text field
internal object ComposableSingletonsProfileTextField {
    /**
     * Both slots are empty lambdas; invoking either emits no UI.
     */
    val lambda1: @Composable () -> Unit = {}

    val lambda2: @Composable () -> Unit = {}
}
