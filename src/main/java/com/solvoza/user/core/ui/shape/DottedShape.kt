/*
 * Builds an outline of full-height rectangles spaced evenly across the width, with the step
 * adjusted so a whole number of steps spans the width exactly.
 */
package com.solvoza.user.core.ui.shape

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.roundToInt

data class DottedShape(
    val step: Dp,
) : Shape {
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline.Generic {
        // one rectangle per step, each half a step wide
        val path = Path()

        val stepPx = with(density) { step.toPx() }

        val radiusY = size.height
        val count = (size.width / stepPx).roundToInt() // number of dots
        // Example: width 100 px and step 8 px give 12.5, rounded to 13, so radius is about 7.69 px
        // and each rect is about 3.85 px wide. If the width is under half a step, count is 0 and
        // the outline is empty.
        val radius = size.width / count
        val oval = Size(radius / 2, radiusY)
        repeat(count) { i ->
            path.addRect(
                Rect(
                    offset = Offset(
                        x = radius * i,
                        y = 0f,
                    ),
                    size = oval
                )
            )
        }

        path.close()
        return Outline.Generic(path)
    }
}
