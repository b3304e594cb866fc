package com.solvoza.user.dev.screens

import android.content.Context
import android.content.Intent
import android.provider.Settings

/**
 * Action to launch the device's location source settings.
 * This can be used to navigate the user to the system settings screen
 * where they can enable or disable location services.
 *
 * @property context The context used to start the settings activity.
 */
class LocationSettingsAction(
    private val context: Context
) : () -> Unit {
    /**
     * Launches the system's location source settings screen.
     * Adds a flag to allow the intent to work outside of an activity context.
     */
    override fun invoke() {
        Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS).apply {
            // FLAG_ACTIVITY_NEW_TASK is required when the context is not an Activity; otherwise
            // startActivity throws.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }.run {
            context.startActivity(this)
        }
    }
}
