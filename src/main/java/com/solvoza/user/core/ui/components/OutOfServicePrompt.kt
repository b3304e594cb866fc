/*
 * Shows a static notice that the service area does not cover the user. It has the same shape as
 * LocationNotFoundPrompt: a centered image, then a title, then a note in the secondary text color.
 * It holds no state or callbacks, and its spacing and theme styles match that prompt.
 */
package com.solvoza.user.core.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.solvoza.user.core.ui.icon.SolvozaIcons
import com.solvoza.user.core.ui.theme.SolvozaTheme

@Composable
fun OutOfServicePrompt(modifier: Modifier = Modifier) {
    // The caller's modifier gains fillMaxWidth, so horizontal centering of the children is
    // measured against the full width given.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = SolvozaIcons.outOfService),
            contentDescription = "out of service",
            modifier = Modifier.padding(bottom = 10.dp)
        )
        Text(
            text = "Service not found",
            modifier = Modifier.padding(bottom = 6.dp),
            color = SolvozaTheme.colors.primaryText,
            style = SolvozaTheme.typography.titleLarge
        )
        // Unlike the hint in LocationNotFoundPrompt, this note sets no TextAlign. If it wraps on a
        // narrow screen, its lines stay start-aligned within the centered block.
        Text(
            text = "We are currently operational only in Metro Manila.",
            color = SolvozaTheme.colors.secondaryText,
            style = SolvozaTheme.typography.titleMedium
        )
    }
}
