/*
 * Opens the system app-details settings screen for the package named in the URI, starting it from
 * the given context.
 */
package com.solvoza.user.dev.screens

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

class OpenAppSettingsAction(
    private val context: Context
): Function0<Unit> {
    override fun invoke() {
        Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.fromParts("package", "com.solvoza.user.dev", null)
        ).also(context::startActivity)
    }
}
