/*
 * Puts the composable immediately beneath the car number reference with the same start edge,
 * adding no margin, so vertical spacing comes only from padding.
 */
package com.solvoza.user.feature.triphistory.screens

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class DriverCarNumberConstraint(
    private val carNumber: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(ref: ConstrainScope) {
        with(ref) {
            start.linkTo(carNumber.start)
            top.linkTo(carNumber.bottom)
        }
    }
}
