/*
 * Draws a loading placeholder for a cab entry: a stretched background image, with a shimmering
 * light-gray taxi icon and a gray bar on its left. The placeholder is a ColumnScope lambda value.
 * The function of the same name only draws an empty white elevated card. Kotlin lets them share
 * the name because one is a property and the other a function, and neither calls the other.
 */
package com.solvoza.user.feature.booking.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.solvoza.user.core.ui.icon.SolvozaIcons
import com.valentinilk.shimmer.shimmer

/**
 * The layout's height comes from the Row, whose 80dp icon is its tallest child, so the placeholder
 * is 80dp tall plus 8dp of outer padding above and below.
 */
val EmptySolvoZaCabCard: @Composable ColumnScope.() -> Unit = {
    ConstraintLayout(
        modifier = Modifier
            .padding(
                horizontal = 16.dp,
                vertical = 8.dp
            )
            .fillMaxWidth()
    ) {
        val (background, cabType, details) = createRefs()

        // Linked to all four parent edges with fillToConstraints, the background takes the
        // layout's full size rather than its own. FillBounds stretches it without keeping its
        // aspect ratio, and being drawn first it sits beneath the row.
        Image(
            painter = painterResource(id = SolvozaIcons.cabBackground),
            contentDescription = "background",
            modifier = Modifier.constrainAs(background) {
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                width = Dimension.fillToConstraints
                height = Dimension.fillToConstraints
            },
            contentScale = ContentScale.FillBounds
        )
        // Linking top and bottom but only start centers the row vertically and keeps it at the
        // left edge.
        Row(
            modifier = Modifier.constrainAs(cabType) {
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                start.linkTo(parent.start)
            },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Each element carries its own shimmer modifier, so each one animates within its own
            // bounds.
            Image(
                painter = painterResource(id = SolvozaIcons.taxi),
                contentDescription = "cab type",
                modifier = Modifier.shimmer().size(80.dp),
                colorFilter = ColorFilter.tint(Color.LightGray)
            )
            Spacer(modifier = Modifier.size(8.dp))
            Box(
                modifier = Modifier
                    .shimmer()
                    .background(Color.LightGray)
                    .width(40.dp)
                    .height(20.dp)
            )
        }
    }
}

@Composable
fun EmptySolvoZaCabCard(modifier: Modifier = Modifier) {
    // The card has no content, so only a white surface with 3dp elevation shows, at whatever size
    // the caller's modifier gives it.
    Card(
        modifier = modifier,
        colors = CardDefaults.cardColors(
            containerColor = Color.White
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 3.dp)
    ) {
    }
}
