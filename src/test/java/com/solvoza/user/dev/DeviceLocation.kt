/*
 * Shadows LocationServices so that both getFusedLocationProviderClient overloads return a dynamic
 * proxy built by client. The proxy answers getCurrentLocation and getLastLocation with an already
 * completed Task holding the GPS provider's last known location. Any other Task-returning call
 * completes with null, equals and hashCode go by identity, and all else returns null.
 */
package com.solvoza.user.dev

import android.app.Activity
import android.content.Context
import android.location.LocationManager
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.lang.reflect.Proxy
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Play services' fused location provider of a device (Robolectric has no Play services): it answers
 * with the device's last GPS fix, which a test gives the device through its LocationManager
 * (ShadowLocationManager.simulateLocation).
 */
@Implements(LocationServices::class)
class DeviceLocation {

    companion object {
        @JvmStatic
        @Implementation
        fun getFusedLocationProviderClient(context: Context): FusedLocationProviderClient = client(context)

        @JvmStatic
        @Implementation
        fun getFusedLocationProviderClient(activity: Activity): FusedLocationProviderClient = client(activity)

        /**
         * The location is read on each call, not when the client is made, so a fix a test
         * simulates after a screen got its client still reaches it; with no fix yet the task
         * succeeds with a null location.
         */
        private fun client(context: Context) = Proxy.newProxyInstance(DeviceLocation::class.java.classLoader,
            arrayOf(FusedLocationProviderClient::class.java)) { proxy, method, args ->
            when {
                method.name == "getCurrentLocation" || method.name == "getLastLocation" -> Tasks.forResult(
                    context.getSystemService(LocationManager::class.java)!!.getLastKnownLocation(LocationManager.GPS_PROVIDER))
                method.returnType == Task::class.java -> Tasks.forResult(null)
                method.name == "equals" -> proxy === args?.get(0)
                method.name == "hashCode" -> System.identityHashCode(proxy)
                else -> null
            }
        } as FusedLocationProviderClient
    }
}
