/*
 * Holds the shared title composable for the one-time-code screen. Its text is passed in, so an
 * animated container can swap the title wording while the style stays the same.
 */
package com.solvoza.user.feature.auth.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.solvoza.user.core.ui.theme.SolvozaTheme

internal object GetOTPScreenComposables {

    /**
     * The `AnimatedContentScope` receiver lets this lambda be used as `AnimatedContent` content,
     * although the body does not use the scope. Status-bar padding is applied first, so the 16dp
     * and 32dp spacing starts below the system bar.
     */
    val Title: @Composable AnimatedContentScope.(targetText: String) -> Unit =
        { targetText ->
            Text(
                modifier =
                Modifier
                    .statusBarsPadding()
                    .padding(horizontal = 16.dp, vertical = 32.dp),
                text = targetText,
                style = SolvozaTheme.typography.titleLarge,
                color = SolvozaTheme.colors.primaryText,
                textAlign = TextAlign.Center,
            )
        }
}
