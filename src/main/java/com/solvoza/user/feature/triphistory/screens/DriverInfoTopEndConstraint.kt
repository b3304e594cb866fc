/*
 * Anchors a composable to the parent's top-end corner; as a stateless object, one instance covers
 * every use.
 */
package com.solvoza.user.feature.triphistory.screens

import androidx.constraintlayout.compose.ConstrainScope

internal object DriverInfoTopEndConstraint : (ConstrainScope) -> Unit {

    override fun invoke(ref: ConstrainScope) {
        with(ref) {
            end.linkTo(parent.end)
            top.linkTo(parent.top)
        }
    }
}
