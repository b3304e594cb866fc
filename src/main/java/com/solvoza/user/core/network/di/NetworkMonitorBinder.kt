/*
 * Binds the NetworkMonitor interface to NetworkMonitorManager, so anything that injects
 * NetworkMonitor receives that implementation.
 */
package com.solvoza.user.core.network.di

import com.solvoza.user.core.network.util.NetworkMonitor
import com.solvoza.user.core.network.util.NetworkMonitorManager
import dagger.Binds
import dagger.Module

@Module
interface NetworkMonitorBinder {
    @Binds
    fun bindsNetworkMonitor(networkMonitor: NetworkMonitorManager): NetworkMonitor
}
