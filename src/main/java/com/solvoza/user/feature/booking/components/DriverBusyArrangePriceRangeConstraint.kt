/*
 * Places a child between the bottom of the priceRangeBox reference and the bottom of the parent.
 * It is inset 16 dp on each side, and its width is stretched to fill those insets.
 */
package com.solvoza.user.feature.booking.components

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class DriverBusyArrangePriceRangeConstraint(
    private val priceRangeBox: ConstrainedLayoutReference,
) : Lambda<Unit>(1), Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(priceRangeBox.bottom)
        // Top and bottom are both linked and no height is set, so the child keeps its own height
        // and is centred in that vertical gap.
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
        constrainAs.start.linkTo(constrainAs.parent.start, 16f.dp)
        constrainAs.end.linkTo(constrainAs.parent.end, 16f.dp)
        // The width is the parent width minus the two 16 dp margins, so a 360 dp parent gives 328
        // dp.
        constrainAs.width = Dimension.fillToConstraints
    }
}
