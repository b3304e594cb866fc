/*
 * Exposes connectivity as a flow that emits true when online and false when not.
 */
package com.solvoza.user.core.network.util

import kotlinx.coroutines.flow.Flow

interface NetworkMonitor {
    val isOnline: Flow<Boolean>
}
