/*
 * Opens the system location-source settings screen, where location services can be switched on.
 */
package com.solvoza.user.feature.booking.screens

import android.content.Context
import android.content.Intent
import android.provider.Settings

private class OpenLocationSettings(
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        context.startActivity(
            Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS).apply {
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work from a Context that is not an
                // Activity.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        )
    }
}
