/*
 * Lines a composable up beside an icon. Its top matches the icon's top, and its start sits 12 dp
 * past the icon's end.
 */
package com.solvoza.user.dev.screens.favouritePlaces

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class IconRowConstraints(
    private val icon: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(icon.top)
        scope.start.linkTo(
            anchor = icon.end,
            margin = 12.dp,
        )
    }
}
