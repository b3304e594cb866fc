/*
 * These are the same constraints as PermissionScreenFillConstraints: all four edges are linked to
 * the parent, and both dimensions fill the space between those links.
 */
package com.solvoza.user.feature.auth.screens

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

private object PermissionScreenFillConstraintsAlt : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)

            // Both dimensions depend on the edge links above; if a pair is removed, that axis has
            // no span to fill.
            width = Dimension.fillToConstraints
            height = Dimension.fillToConstraints
        }
    }
}
