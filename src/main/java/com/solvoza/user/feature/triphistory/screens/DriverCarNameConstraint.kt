/*
 * Stacks the composable right below the car name reference, left-aligned with it; no margin is
 * set, so the two edges touch unless padding separates them.
 */
package com.solvoza.user.feature.triphistory.screens

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class DriverCarNameConstraint(
    private val carName: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(ref: ConstrainScope) {
        with(ref) {
            start.linkTo(carName.start)
            top.linkTo(carName.bottom)
        }
    }
}
