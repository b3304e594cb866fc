/*
 * Places the composable directly below the name reference, sharing its start edge, with no margin,
 * so the two elements sit flush vertically.
 */
package com.solvoza.user.feature.triphistory.screens

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class DriverNameConstraint(
    private val name: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(ref: ConstrainScope) {
        with(ref) {
            start.linkTo(name.start)
            top.linkTo(name.bottom)
        }
    }
}
