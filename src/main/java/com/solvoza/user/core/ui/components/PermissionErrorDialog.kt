package com.solvoza.user.core.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier


/**
 * The red banner of GpsErrorDialog, asking for the location permission; the link runs onClick.
 */
@Composable
fun PermissionErrorDialog(modifier: Modifier = Modifier, onClick: () -> Unit = {}) {
    GpsErrorDialog(modifier, "Allow SolvoZa to access your location for accurate pickup.", onClick)
}
