package com.solvoza.user.dev.screens

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Applies layout constraints to a composable, anchoring it to the parent's start, end, and top edges.
 *
 * This object is used within a [ConstraintLayout] (Compose version) to define constraint behavior.
 */
object ParentEdgesConstraints : (ConstrainScope) -> Unit {
    /**
     * Applies the constraints to the given [ConstrainScope].
     *
     * @param constrainAs The constraint scope of the component being constrained.
     */
    override fun invoke(constrainAs: ConstrainScope) {
        // No bottom link is set, so the component keeps its own height and hangs from the parent's
        // top edge.
        constrainAs.apply {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            top.linkTo(parent.top)
        }
    }
}
