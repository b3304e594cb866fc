/*
 * Handles a click by starting the given activity-result launcher with no input. The launcher's
 * result is a nullable string.
 */
package com.solvoza.user.feature.profile.screens.profile

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.launch

internal class LaunchPickerAction(
    private val launcher: ManagedActivityResultLauncher<Unit, String?>,
) : () -> Unit {
    override fun invoke() {
        launcher.launch()
    }
}
