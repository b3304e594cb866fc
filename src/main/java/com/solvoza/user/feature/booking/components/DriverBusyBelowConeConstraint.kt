/*
 * Places a child 27 dp below the cone reference and stretches it across the whole parent width,
 * with no side margins.
 */
package com.solvoza.user.feature.booking.components

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class DriverBusyBelowConeConstraint(private val cone: ConstrainedLayoutReference) :
    Lambda<Unit>(1), Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(cone.bottom, 27.dp)
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
        // The start and end links have no margins, so the width equals the parent's width, for
        // example 360 dp for a 360 dp parent.
        constrainAs.width = Dimension.fillToConstraints
    }
}
