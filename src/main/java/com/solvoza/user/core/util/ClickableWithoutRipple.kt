/*
 * Adds a Compose click handler with its press feedback turned off.
 */
package com.solvoza.user.core.util

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/**
 * A click that shows no ripple or other indication.
 */
fun Modifier.clickableWithoutRipple(onClick: () -> Unit): Modifier = composed {
    // composed lets remember keep one interaction source per call site across recompositions.
    clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = null,
        onClick = onClick
    )
}
