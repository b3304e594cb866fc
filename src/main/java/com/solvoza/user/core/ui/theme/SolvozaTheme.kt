package com.solvoza.user.core.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import com.solvoza.user.core.ui.foundation.ColorScheme
import com.solvoza.user.core.ui.foundation.TypeScheme

/**
 * Reads the current composition locals, so values follow whatever the nearest SolvozaTheme
 * provided.
 */
object SolvozaTheme {
    /**
     * ReadOnlyComposable lets this getter read a local without adding a restart group.
     */
    val colors: ColorScheme
        @Composable
        @ReadOnlyComposable
        get() = LocalColors.current

    val typography: TypeScheme
        @Composable
        @ReadOnlyComposable
        get() = LocalTypography.current
}
