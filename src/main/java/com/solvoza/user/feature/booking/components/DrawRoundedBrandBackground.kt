/*
 * Draw lambda that fills the draw area, starting from its top-left origin, with a brandOrange
 * rectangle. Its corners are rounded by 12 dp, converted to pixels with the current density.
 */
package com.solvoza.user.feature.booking.components

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import com.solvoza.user.core.ui.theme.brandOrange

internal val DrawRoundedBrandBackground: DrawScope.() -> Unit = {
    drawRoundRect(
        color = brandOrange,
        topLeft = Offset(0f, 0f),
        cornerRadius = CornerRadius(12.dp.toPx())
    )
}
