/*
 * Fixes an item to the parent's top-start corner with a 12dp start inset and an 11dp top inset,
 * setting no size.
 */
package com.solvoza.user.feature.booking.components

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object CouponStartConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start, margin = 12.dp)
        constrainAs.top.linkTo(constrainAs.parent.top, margin = 11.dp)
    }
}
