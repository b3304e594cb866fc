/*
 * Places a composable directly below the given title and lines up its start edge with the title's
 * start edge, so both share one margin.
 */
package com.solvoza.user.feature.profile.screens.profile

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class AboutListTitleConstraint(private val title: ConstrainedLayoutReference): (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            start.linkTo(title.start)
            top.linkTo(title.bottom)
        }
    }
}
