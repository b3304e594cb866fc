/*
 * Places a layout element 12 dp below the given reference, inset 16 dp from both parent edges.
 */
package com.solvoza.user.feature.booking.screens

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class AddressConstraints(
    private val address: ConstrainedLayoutReference,
): Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start, margin = 16.dp)
        scope.end.linkTo(scope.parent.end, margin = 16.dp)
        scope.top.linkTo(address.bottom, margin = 12.dp)
        // Stretches the width between the start and end links instead of wrapping content, so on a
        // 360 dp parent the element is 328 dp wide.
        scope.width = Dimension.fillToConstraints
    }
}
