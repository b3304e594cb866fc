package com.solvoza.user.core.ui.components

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

import com.google.accompanist.permissions.rememberPermissionState
import com.google.accompanist.permissions.shouldShowRationale

import com.solvoza.user.core.util.PermissionAction
import com.solvoza.user.core.util.Permissions

/**
 * Asks for one runtime permission when it enters the composition and reports the outcome: granted
 * at once when already held, otherwise after the system dialog answers. A non-empty rationale is
 * shown before asking again after a denial.
 */
@Composable
fun PermissionUI(
    context: Context,
    permission: String,
    permissionRationale: String,
    permissionAction: (PermissionAction) -> Unit
) {
    val permissionState = rememberPermissionState(permission) { granted ->
        permissionAction(if (granted) PermissionAction.OnPermissionGranted else PermissionAction.OnPermissionDenied)
    }
    LaunchedEffect(Unit) {
        if (Permissions.checkIfPermissionGranted(context, permission)) {
            permissionAction(PermissionAction.OnPermissionGranted)
        } else {
            if (permissionState.status.shouldShowRationale && permissionRationale.isNotEmpty()) {
                Toast.makeText(context, permissionRationale, Toast.LENGTH_LONG).show()
            }
            permissionState.launchPermissionRequest()
        }
    }
}
