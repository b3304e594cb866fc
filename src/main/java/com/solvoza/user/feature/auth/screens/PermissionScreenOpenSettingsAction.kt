/*
 * A click action that builds an application-details settings Intent for a fixed package URI and
 * starts it from the supplied Context.
 */
package com.solvoza.user.feature.auth.screens

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

class PermissionScreenOpenSettingsAction(
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.fromParts("package", "com.solvoza.user.dev", null)
        ).also {
            context.startActivity(it)
        }
    }

}
