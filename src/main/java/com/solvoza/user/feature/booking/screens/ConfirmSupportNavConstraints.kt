/*
 * Constrain block for a Compose ConstraintLayout element: 16dp side insets, 22dp below fareInfo,
 * 16dp above supportNav.
 */
package com.solvoza.user.feature.booking.screens

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/** Fills the width between the parent's edges, between the fare info and the support nav. */
private class ConfirmSupportNavConstraints(
    private val fareInfo: ConstrainedLayoutReference,
    private val supportNav: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = with(scope) {
        start.linkTo(parent.start, margin = 16.dp)
        end.linkTo(parent.end, margin = 16.dp)
        top.linkTo(fareInfo.bottom, margin = 22.dp)
        // Height stays at its default, so the element is centred vertically in the gap between
        // fareInfo and supportNav.
        bottom.linkTo(supportNav.top, margin = 16.dp)
        // Width is the parent width minus both insets: a 360dp parent gives 328dp.
        width = Dimension.fillToConstraints
    }
}
