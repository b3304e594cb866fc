/*
 * Pairs a dropdown entry's label with an optional icon painter.
 */
package com.solvoza.user.feature.auth.components

import androidx.compose.ui.graphics.painter.Painter

data class DropdownItem(
    val text: String,
    val icon: Painter? = null
)
