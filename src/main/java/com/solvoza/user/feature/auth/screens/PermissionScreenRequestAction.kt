/*
 * A click action that launches the multi-permission request for the state it holds, then navigates
 * home if that state reports every permission granted.
 */
package com.solvoza.user.feature.auth.screens

import com.google.accompanist.permissions.MultiplePermissionsState

class PermissionScreenRequestAction(
    private val locationPermissionsState: MultiplePermissionsState,
    private val navToHome: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        locationPermissionsState.launchMultiplePermissionRequest()
        if (locationPermissionsState.allPermissionsGranted) {
            navToHome()
        }
    }

}
