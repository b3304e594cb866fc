/*
 * Two Canvas dividers, each drawing one dashed line along the middle of its box, horizontally or
 * vertically. The stroke width equals the box's thickness, so the dashes fill the box edge to
 * edge.
 */
package com.solvoza.user.core.ui.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.solvoza.user.core.ui.theme.brandGray

/**
 * A horizontal dashed line across the full width, in the same 10px dash and gap as dashedBorder.
 */
@Composable
fun HorizontalDashedDivider(
    modifier: Modifier = Modifier,
    thickness: Dp = 1.dp,
    color: Color = brandGray
) {
    // The box is exactly thickness high, and the line runs at half that height, so a stroke of the
    // full thickness is neither clipped nor spills out.
    Canvas(modifier = modifier.fillMaxWidth().height(thickness)) {
        // Dash and gap are 10 pixels each rather than dp, so the dashes look shorter on denser
        // screens.
        drawLine(
            color = color,
            start = Offset(0f, size.height / 2),
            end = Offset(size.width, size.height / 2),
            strokeWidth = thickness.toPx(),
            pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 10f), 0f)
        )
    }
}

/**
 * A vertical dashed line over the full height the modifier gives it.
 */
@Composable
fun VerticalDashedDivider(
    modifier: Modifier = Modifier,
    thickness: Dp = 1.dp,
    color: Color = brandGray
) {
    // fillMaxHeight needs a bounded height from the parent, while the width is fixed to the
    // thickness.
    Canvas(modifier = modifier.fillMaxHeight().width(thickness)) {
        // Same 10px on, 10px off pattern, starting at phase 0 from the top edge.
        drawLine(
            color = color,
            start = Offset(size.width / 2, 0f),
            end = Offset(size.width / 2, size.height),
            strokeWidth = thickness.toPx(),
            pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 10f), 0f)
        )
    }
}
