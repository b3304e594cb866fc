/*
 * Groups twelve named Compose text styles into one immutable value; no field has a default, so
 * building a scheme must supply every style, and copy() can override single ones.
 */
package com.solvoza.user.core.ui.foundation

import androidx.compose.ui.text.TextStyle

data class TypeScheme(
    val titleSmall: TextStyle,
    val titleMedium: TextStyle,
    val titleLarge: TextStyle,
    val inputTextField: TextStyle,
    val chip: TextStyle,
    val labelMedium: TextStyle,
    val button: TextStyle,
    val headlineLarge: TextStyle,
    val listItemSubSmall: TextStyle,
    val headlineMedium: TextStyle,
    val fareCabHeading: TextStyle,
    val primarySubtextSmall: TextStyle
)
