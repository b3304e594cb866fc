package com.solvoza.user.dev.screens

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Centres the element horizontally and places it 16dp above the bottom dialog.
 */
class BottomDialogConstraints(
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
