/*
 * Fills the whole draw area with a brand-orange rectangle whose corners are rounded by 12 dp,
 * converted to pixels with the draw scope's density.
 */
package com.solvoza.user.dev.screens

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import com.solvoza.user.core.ui.theme.brandOrange

internal object RoundedBackgroundDrawer : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        drawScope.drawRoundRect(
            color = brandOrange,
            topLeft = Offset.Zero,
            cornerRadius = CornerRadius(with(drawScope) { 12.dp.toPx() })
        )
    }
}
