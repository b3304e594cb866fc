/*
 * Opens the system app-details settings screen for the package named in a package: URI, which is
 * built with no fragment.
 */
package com.solvoza.user.feature.booking.screens

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

private class OpenAppSettings(
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        context.startActivity(
            Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", "com.solvoza.user.dev", null)
            )
        )
    }
}
