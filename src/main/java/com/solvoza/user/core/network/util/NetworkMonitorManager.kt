/*
 * Turns ConnectivityManager callbacks into a cold Flow<Boolean>: each collector registers its own
 * network callback and unregisters it when collection stops. The callback tracks every network
 * with internet capability, so losing one network still reports online while another remains. The
 * first value comes from the active network's capabilities, and conflation keeps only the newest
 * state for slow collectors.
 */
package com.solvoza.user.core.network.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.core.content.ContextCompat
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.conflate

class NetworkMonitorManager @Inject constructor(
    @ApplicationContext private val context: Context
) : NetworkMonitor {

    override val isOnline: Flow<Boolean> = callbackFlow {
        val connectivityManager = ContextCompat.getSystemService(
            context,
            ConnectivityManager::class.java
        ) ?: run {
            // Without a ConnectivityManager, the flow emits false once and completes.
            trySend(false)
            close()
            return@callbackFlow
        }
        val callback = object : ConnectivityManager.NetworkCallback() {
            private val networks = mutableSetOf<Network>()

            override fun onAvailable(network: Network) {
                networks += network
                this@callbackFlow.trySend(true)
            }

            override fun onLost(network: Network) {
                networks -= network
                // Example: with Wi-Fi and mobile both available, losing Wi-Fi leaves one network
                // in the set, so true is sent again.
                this@callbackFlow.trySend(networks.isNotEmpty())
            }
        }

        connectivityManager.registerNetworkCallback(
            NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build(),
            callback
        )

        // Sent after registering, so a change that happens during this check still arrives through
        // the callback.
        trySend(connectivityManager.isCurrentlyConnected())

        awaitClose {
            connectivityManager.unregisterNetworkCallback(callback)
        }
    }.conflate()

    private fun ConnectivityManager.isCurrentlyConnected(): Boolean {
        return activeNetwork
            ?.let(::getNetworkCapabilities)
            ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            ?: false
    }
}
