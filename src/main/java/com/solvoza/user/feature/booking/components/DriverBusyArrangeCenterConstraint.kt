/*
 * A single shared, stateless constraint pins a child to the parent's top and centres it
 * horizontally between the parent's start and end. It sets no bottom link.
 */
package com.solvoza.user.feature.booking.components

import androidx.constraintlayout.compose.ConstrainScope
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal object DriverBusyArrangeCenterConstraint : Lambda<Unit>(1), Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
        // This repeats the start and end links above, so the child stays centred at its own width.
        constrainAs.centerHorizontallyTo(constrainAs.parent)
    }
}
