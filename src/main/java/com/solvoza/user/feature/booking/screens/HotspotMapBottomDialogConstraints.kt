/*
 * Constraint block that stretches an element across the parent's full width, from the parent's top
 * down to the top of the given bottom dialog.
 */
package com.solvoza.user.feature.booking.screens

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

private class HotspotMapBottomDialogConstraints(
    private val bottomDialog: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.bottom.linkTo(bottomDialog.top)
        // fillToConstraints sizes the element from its links, so its height follows wherever the
        // dialog's top edge sits.
        constrainAs.height = Dimension.fillToConstraints
        constrainAs.width = Dimension.fillToConstraints

    }

}
