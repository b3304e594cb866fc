/*
 * Draws the "Type something..." hint for a text input, taking its look from shared theme values
 * rather than local constants.
 */
package com.solvoza.user.feature.booking.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.solvoza.user.core.ui.theme.SolvozaTheme
import com.solvoza.user.core.ui.theme.brandGray

/**
 * The text uses SolvozaTheme.typography.inputTextField and the shared brandGray color, so changing
 * either also changes this hint. Only the 12.dp horizontal padding is set here.
 */
internal val `chatScreenLambda1` = @Composable { Text(
                    text = "Type something...", style = SolvozaTheme.typography.inputTextField,
                    modifier = Modifier.padding(horizontal = 12.dp), color = brandGray
                ) }
