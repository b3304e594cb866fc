/*
 * Anchors a child vertically 4 dp below the oops reference but centres it horizontally on the cone
 * reference. The child can therefore sit under one element while lining up with another, using 16
 * dp side margins to the parent.
 */
package com.solvoza.user.feature.booking.components

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class DriverBusyArrangeBelowOopsConstraint(
    private val oops: ConstrainedLayoutReference,
    private val cone: ConstrainedLayoutReference,
) : Lambda<Unit>(1), Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(oops.bottom, 4.dp)
        constrainAs.start.linkTo(constrainAs.parent.start, 16f.dp)
        constrainAs.end.linkTo(constrainAs.parent.end, 16f.dp)
        // This comes after the parent links, so centring on the cone sets the final start and end
        // anchors.
        constrainAs.centerHorizontallyTo(cone)
    }
}
