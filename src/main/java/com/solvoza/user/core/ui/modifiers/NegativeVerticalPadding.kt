package com.solvoza.user.core.ui.modifiers

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.offset

/**
 * Lets the content reach past its bounds by the given amount at the top and at the bottom, while
 * the layout keeps the original height; the map uses it to push its logo under the sheets.
 */
fun Modifier.negativeVerticalPadding(vertical: Dp): Modifier = layout { measurable, constraints ->
    val verticalPx = vertical.roundToPx()
    val placeable = measurable.measure(constraints.offset(vertical = verticalPx * 2))
    layout(placeable.width, placeable.height - verticalPx * 2) {
        placeable.place(0, -verticalPx)
    }
}
