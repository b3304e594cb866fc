/*
 * Draws a dashed rounded-rectangle outline behind a composable's content. composed reads the
 * current LocalDensity to turn the Dp width and corner radius into pixels, and drawWithCache's
 * onDrawBehind strokes a round rect the size of the drawn area, so the content paints over it.
 */
package com.solvoza.user.core.ui.modifiers

import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp

fun Modifier.dashedBorder(
    strokeWidth: Dp,
    color: Color,
    cornerRadiusDp: Dp
) = composed(
    factory = {
        val density = LocalDensity.current
        val strokeWidthPx = density.run { strokeWidth.toPx() }
        val cornerRadiusPx = density.run { cornerRadiusDp.toPx() }
        then(
            Modifier.drawWithCache {
                onDrawBehind {
                    // The dash pattern is fixed at 10 px on and 10 px off from phase 0, so dash
                    // length does not scale with screen density.
                    val stroke = Stroke(
                        width = strokeWidthPx,
                        pathEffect = PathEffect.dashPathEffect(
                            floatArrayOf(10f, 10f),
                            0f
                        )
                    )
                    drawRoundRect(
                        color = color,
                        cornerRadius = CornerRadius(cornerRadiusPx),
                        style = stroke
                    )
                }
            }
        )
    }
)
