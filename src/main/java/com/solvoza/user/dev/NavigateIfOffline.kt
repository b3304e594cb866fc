/*
 * Checks the offline state once per call and navigates to the "no-connection" route when it is
 * true.
 */
package com.solvoza.user.dev

import androidx.compose.runtime.State

suspend fun navigateIfOffline(appState: SolvozaAppState, isOffline: State<Boolean>) {
    if (isOffline.value)
        appState.navController.navigate("no-connection")
}
