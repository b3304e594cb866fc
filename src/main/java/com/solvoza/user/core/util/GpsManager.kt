/*
 * Tracks whether the GPS location provider is enabled and reports it through the callback.
 * register installs a broadcast receiver for provider changes and reports the current state at
 * once; unregister removes that receiver and must follow a matching register, since Android throws
 * when unregistering a receiver that is not registered.
 */
package com.solvoza.user.core.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager

class GpsManager(private val onGpsStatusChanged: (Boolean) -> Unit) {

    private val gpsStatusReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val action = intent?.action
            // The broadcast fires for a change to any provider, so GPS is queried again and the
            // callback may receive an unchanged value.
            if (action == "android.location.PROVIDERS_CHANGED") {
                val lm = context?.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                val isGpsEnabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                onGpsStatusChanged(isGpsEnabled)
            }
        }
    }

    fun register(context: Context) {
        val filter = IntentFilter("android.location.PROVIDERS_CHANGED")
        context.registerReceiver(gpsStatusReceiver, filter)
        // Reported immediately because no broadcast arrives until some provider actually changes.
        onGpsStatusChanged(isGPSEnabled(context))
    }

    fun unregister(context: Context) {
        context.unregisterReceiver(gpsStatusReceiver)
    }

    private fun isGPSEnabled(context: Context): Boolean {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }
}
