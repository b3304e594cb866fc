/*
 * Places a ConstraintLayout child 5dp after the given reference's end edge, on the same horizontal
 * line as it.
 */
package com.solvoza.user.feature.profile.screens.referNearn

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class TotalIconConstraints(private val totalIcon: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {

    override fun invoke(constraints: ConstrainScope) {
        with(constraints) {
            start.linkTo(totalIcon.end, margin = 5.dp)
            // Linking both top and bottom to the reference keeps the child centered on it when
            // their heights differ.
            centerVerticallyTo(totalIcon)
        }
    }

}
