/*
 * Holds two fixed icon contents for a Column, each a composable lambda with ColumnScope as
 * receiver so it can use align. Both draw a Material icon tinted with the theme's primary colour.
 * The icon fills the column's height, is padded by 8 dp on every side and is centred horizontally.
 * Only the icon image and its content description differ. As vals on an object, each lambda is
 * created once and the same instance is returned on every read.
 */
package com.solvoza.user.core.ui.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Done
import androidx.compose.material.icons.filled.KeyboardDoubleArrowRight
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.solvoza.user.core.ui.theme.SolvozaTheme

// Card contents used by the swipeable button.
internal object ComposableSingletonsSwipeableButtonKt {
    /**
     * Checkmark icon with a null content description, so accessibility services treat it as
     * decorative.
     */
    val lambda1: @Composable ColumnScope.() -> Unit = {
        Icon(
            imageVector = Icons.Filled.Done,
            contentDescription = null,
            modifier =
                Modifier
                    .fillMaxHeight()
                    .padding(all = 8.dp)
                    .align(alignment = Alignment.CenterHorizontally),
            tint = SolvozaTheme.colors.primary,
        )
    }

    /**
     * Double right arrow icon, laid out and tinted the same way as lambda1.
     */
    val lambda2: @Composable ColumnScope.() -> Unit = {
        Icon(
            imageVector = Icons.Default.KeyboardDoubleArrowRight,
            contentDescription = "",
            modifier =
                Modifier
                    .fillMaxHeight()
                    .padding(all = 8.dp)
                    .align(alignment = Alignment.CenterHorizontally),
            tint = SolvozaTheme.colors.primary,
        )
    }
}
