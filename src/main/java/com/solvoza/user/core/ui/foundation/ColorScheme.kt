/*
 * Bundles fourteen named Compose colors into one immutable value; as a data class, two schemes
 * with equal colors compare equal, and copy() derives a variant that changes only the chosen
 * fields.
 */
package com.solvoza.user.core.ui.foundation

import androidx.compose.ui.graphics.Color

data class ColorScheme(
    val primary: Color,
    val primaryText: Color,
    val primaryVariant: Color,
    val onPrimary: Color,
    val secondary: Color,
    val secondaryText: Color,
    val onSecondary: Color,
    val error: Color,
    val border: Color,
    val background: Color,
    val container: Color,
    val surface: Color,
    val star: Color,
    val brandGreen: Color,
)
