/*
 * Builds a SolvozaAppState and keeps it across recompositions. The coroutine scope and nav
 * controller default to instances tied to this composition, so callers usually supply only the
 * network monitor.
 */
package com.solvoza.user.dev

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController

import com.solvoza.user.core.network.util.NetworkMonitor

import kotlinx.coroutines.CoroutineScope

@Composable
fun rememberSolvozaAppState(
    networkMonitor: NetworkMonitor,
    coroutineScope: CoroutineScope = rememberCoroutineScope(),
    navController: NavHostController = rememberNavController(),
): SolvozaAppState {
    // Keyed on all three inputs, so a new state object is built only when one of them changes.
    return remember(
        networkMonitor,
        coroutineScope,
        navController
    ) {
        SolvozaAppState(
            navController,
            coroutineScope,
            networkMonitor,
        )
    }
}
