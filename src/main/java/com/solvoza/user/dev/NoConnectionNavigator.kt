/*
 * Navigates to the "no-connection" route when invoked while the offline state reads true;
 * otherwise does nothing.
 */
package com.solvoza.user.dev

import androidx.compose.runtime.State

internal class NoConnectionNavigator(private val appState: SolvozaAppState, private val isOffline: State<Boolean>) {
    operator fun invoke() {
        if (isOffline.value) {
            appState.navController.navigate("no-connection")
        }
    }
}
