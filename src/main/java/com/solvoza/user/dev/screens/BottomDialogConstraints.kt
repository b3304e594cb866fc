package com.solvoza.user.dev.screens

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Applies layout constraints to a composable, anchoring it to the parent and the bottom dialog.
 * Used with ConstraintLayout (Compose) to define its layout behavior.
 *
 * Sets:
 * - Horizontal bounds to match parent's start and end
 * - Top bound to match parent's top
 * - Bottom bound to the top of the bottom dialog
 * - Fill component dimensions within constraints both horizontally and vertically
 *
 * @param bottomDialog The [ConstrainedLayoutReference] representing the bottom dialog.
 */
class BottomDialogConstraints(
    private val bottomDialog: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    /**
     * Applies the constraints to the given [ConstrainScope].
     *
     * @param constrainAs The constraint scope of the component being constrained.
     */
    override fun invoke(constrainAs: ConstrainScope) {
        // Top is tied to the parent and bottom to the dialog's top, so the component fills exactly
        // the space above the dialog.
        constrainAs.apply {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            top.linkTo(parent.top)
            bottom.linkTo(bottomDialog.top)
            // fillToConstraints makes the size follow the linked edges; without it the links would
            // only position the content, not stretch it.
            height = Dimension.fillToConstraints
            width = Dimension.fillToConstraints
        }
    }
}

/**
 * Centres the element horizontally and places it 16dp above the bottom dialog.
 */
class AboveBottomDialogConstraints(
    private val bottomDialog: ConstrainedLayoutReference
): Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.run {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            // Margin keeps a 16dp gap between this element's bottom and the dialog's top.
            bottom.linkTo(bottomDialog.top, margin = 16.dp)
        }
    }
}
