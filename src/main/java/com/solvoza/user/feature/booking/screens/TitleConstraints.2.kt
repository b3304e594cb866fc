/*
 * Constrains a composable flush below titleRef, between icon's end and the parent's end with 12 dp
 * gaps.
 */
package com.solvoza.user.feature.booking.screens

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class TitleConstraints(
    private val titleRef: ConstrainedLayoutReference,
    private val icon: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            top.linkTo(titleRef.bottom)
            start.linkTo(icon.end, margin = 12.dp)
            end.linkTo(parent.end, margin = 12.dp)
            // Width spans the gap between icon and parent end, so content wider than that gap
            // cannot push past the end margin.
            width = Dimension.fillToConstraints
        }
    }
}
