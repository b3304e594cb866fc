/*
 * Places a child 20 dp below the description reference and stretches it across the parent from the
 * start edge to the end edge.
 */
package com.solvoza.user.feature.booking.components

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class DriverBusyArrangeFillConstraint(private val description: ConstrainedLayoutReference) :
    Lambda<Unit>(1), Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
        constrainAs.top.linkTo(description.bottom, 20.dp)
        // fillToConstraints sizes the width from the two parent links rather than the content.
        // With no margins, a 360 dp parent gives a 360 dp child.
        constrainAs.width = Dimension.fillToConstraints
    }
}
