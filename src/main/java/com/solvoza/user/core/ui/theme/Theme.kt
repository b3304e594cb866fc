/*
 * Builds the light color scheme and a SolvozaTheme composable that hands colors, typography and a
 * ripple indication to its content through composition locals. The SolvozaTheme object in
 * SolvozaTheme.kt reads those locals back.
 */
package com.solvoza.user.core.ui.theme

import androidx.compose.foundation.LocalIndication
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

import com.solvoza.user.core.ui.foundation.ColorScheme

/**
 * This scheme is the value LocalColors falls back to when no SolvozaTheme is above the reader.
 */
val SolvozaLightColorScheme = ColorScheme(
    primary = brandBlue,
    primaryText = darkBlue,
    secondaryText =  bluishGray,
    onPrimary = Color.White,

    secondary = brandOrange,
    primaryVariant = brandGray,
    onSecondary = Color.White,

    error = errorRed,

    border = lightGray,
    background = Color.White,

    surface = offWhite,

    container = lightBlue,

    star = brandYellow,
    brandGreen = brandGreen
)

/**
 * Static local: a newly provided value recomposes the whole subtree under the provider, not just
 * the readers.
 */
val LocalColors = staticCompositionLocalOf { SolvozaLightColorScheme }

@Composable
fun SolvozaTheme(
    colors: ColorScheme = SolvozaTheme.colors,
    content: @Composable () -> Unit
) {
    // remember has no keys, so a different colors argument passed on a later recomposition is
    // ignored until this call leaves the composition.
    val colorScheme = remember { colors.copy() }
    // Provided as LocalIndication, so clickable elements inside content show a ripple.
    val rippleIndication = ripple()

    // Nested SolvozaTheme calls inherit the outer colors and typography, because both defaults read
    // the current locals.
    CompositionLocalProvider(
        LocalIndication provides rippleIndication,
        LocalColors provides colorScheme,
        LocalTypography provides SolvozaTheme.typography,
    ) {
        // Everything composed here sees the three provided values.
        content()
    }
}
