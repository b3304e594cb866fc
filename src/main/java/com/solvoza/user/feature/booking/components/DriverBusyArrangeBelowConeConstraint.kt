/*
 * Places a child 4 dp below the cone reference, with 16 dp margins to both parent edges, and then
 * centres it horizontally on the cone.
 */
package com.solvoza.user.feature.booking.components

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class DriverBusyArrangeBelowConeConstraint(private val cone: ConstrainedLayoutReference) :
    Lambda<Unit>(1), Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(cone.bottom, 4.dp)
        constrainAs.start.linkTo(constrainAs.parent.start, 16f.dp)
        constrainAs.end.linkTo(constrainAs.parent.end, 16f.dp)
        // This runs last, so the start and end links it sets to the cone's edges take the place of
        // the 16 dp parent links above.
        constrainAs.centerHorizontallyTo(cone)
    }
}
