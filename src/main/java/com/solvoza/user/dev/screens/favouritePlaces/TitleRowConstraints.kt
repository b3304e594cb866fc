/*
 * Places a row under a title, starting 12 dp past an icon's end and stopping 12 dp before the
 * parent's end.
 */
package com.solvoza.user.dev.screens.favouritePlaces

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class TitleRowConstraints(
    private val isFromAddPlaces: Boolean,
    private val button: ConstrainedLayoutReference,
    private val titleRef: ConstrainedLayoutReference,
    private val icon: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // Outside the add-places flow, the row is also tied 50 dp above the button's top. With
        // both top and bottom linked, the row sits between the title and the button.
        if (!isFromAddPlaces) scope.bottom.linkTo(
            anchor = button.top,
            margin = 50.dp,
        )
        scope.top.linkTo(titleRef.bottom)
        scope.start.linkTo(
            anchor = icon.end,
            margin = 12.dp,
        )
        scope.end.linkTo(
            anchor = scope.parent.end,
            margin = 12.dp,
        )
        // fillToConstraints makes the width span exactly from the start link to the end link,
        // instead of using the content's own width.
        scope.width = Dimension.fillToConstraints
    }
}
