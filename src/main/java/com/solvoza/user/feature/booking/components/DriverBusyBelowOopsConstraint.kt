/*
 * Places a child 5 dp below the oops reference and stretches it across the parent from the start
 * edge to the end edge.
 */
package com.solvoza.user.feature.booking.components

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class DriverBusyBelowOopsConstraint(private val oops: ConstrainedLayoutReference) :
    Lambda<Unit>(1), Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
        constrainAs.top.linkTo(oops.bottom, 5.dp)
        // Neither horizontal link has a margin, so the width matches the parent's width. The
        // height stays the child's own.
        constrainAs.width = Dimension.fillToConstraints
    }
}
