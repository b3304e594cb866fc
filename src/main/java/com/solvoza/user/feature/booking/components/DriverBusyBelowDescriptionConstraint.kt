/*
 * Links a child's top to the bottom of the description reference and its bottom to the bottom of
 * the parent. The child is centred vertically in that gap, and horizontal placement is not set
 * here.
 */
package com.solvoza.user.feature.booking.components

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class DriverBusyBelowDescriptionConstraint(private val description: ConstrainedLayoutReference) :
    Lambda<Unit>(1), Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(description.bottom)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
    }
}
