/*
 * Draws a skeleton version of a ride card, with grey shimmering blocks where the title, subtitle,
 * badge and pick-up/drop-off addresses would go. A ConstraintLayout places a round car icon at the
 * top start, a title and subtitle stacked to its right, a green badge at the top end, and a route
 * section below the icon. The only input is an outer modifier, and the card holds no state, so it
 * can be dropped in anywhere without setup.
 */
package com.solvoza.user.feature.triphistory.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.solvoza.user.core.ui.icon.SolvozaIcons
import com.valentinilk.shimmer.shimmer

/**
 * The caller's modifier starts the chain, so anything it adds applies outside the card's own
 * width, background, border and padding.
 */
@Composable
fun EmptyRideInfoCard(modifier: Modifier = Modifier) {
    // Background and border share the same 12dp rounded shape so the white fill does not show past
    // the outline, and padding comes last so every child sits inside the border.
    ConstraintLayout(
        modifier =
            modifier
                .fillMaxWidth()
                .background(
                    Color.White,
                    shape = RoundedCornerShape(12.dp),
                ).border(
                    1.dp,
                    Color(0xffE3E7EF),
                    shape = RoundedCornerShape(12.dp),
                ).padding(horizontal = 16.dp, vertical = 14.dp),
    ) {
        // Each of these five references must be passed to exactly one constrainAs below, so any
        // new positioned child needs another name added here.
        val (image, title, subtitle, badge, bottomSection) = createRefs()
        // Modifier order sets the size: the border is drawn on the outer edge, then the box is
        // clipped to a circle, then 1dp padding around a 48dp area gives a 50dp circle whose light
        // grey fill sits just inside the border ring.
        Box(
            modifier =
                Modifier
                    .constrainAs(image) {
                        start.linkTo(parent.start)
                        top.linkTo(parent.top)
                    }.border(0.84615f.dp, Color(0xffE3E7EF), CircleShape)
                    .clip(CircleShape)
                    .padding(1.dp)
                    .width(48.dp)
                    .height(48.dp)
                    .background(Color(0xffF7F9FC))
                    .shimmer(),
            contentAlignment = Alignment.Center,
        ) {
            // The car image is centred by the parent Box's contentAlignment and is drawn at its
            // own size inside the 48dp area.
            Image(
                painter = painterResource(id = SolvozaIcons.solvozaCar),
                contentDescription = "cab",
            )
        }

        // Title
        Box(
            modifier =
                Modifier
                    .constrainAs(title) {
                        // Because padding comes before background, the grey bar is 100dp wide but
                        // starts 10dp after the icon's edge, so the whole block takes 120dp.
                        start.linkTo(image.end)
                        top.linkTo(image.top)
                    }.shimmer()
                    .padding(horizontal = 10.dp)
                    .background(Color.LightGray)
                    .width(100.dp)
                    .height(20.dp),
        )

        // Linking the bottom to the icon's bottom, while the title links to its top, makes the two
        // rows bracket the 50dp icon vertically. The matching 10dp start padding lines up their
        // left edges.
        Row(
            modifier =
                Modifier
                    .constrainAs(subtitle) {
                        start.linkTo(image.end)
                        bottom.linkTo(image.bottom)
                    }.padding(horizontal = 10.dp),
            horizontalArrangement = Arrangement.spacedBy(5.dp, Alignment.Start),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Two 30x20dp grey blocks separated by a dot icon, each item spaced 5dp apart, stand
            // in for two short pieces of text.
            Box(
                modifier =
                    Modifier
                        .width(30.dp)
                        .height(20.dp)
                        .shimmer()
                        .background(
                            Color.LightGray,
                        ),
            )

            Icon(
                painter = painterResource(id = SolvozaIcons.dot),
                contentDescription = "dot",
            )

            Box(
                modifier =
                    Modifier
                        .shimmer()
                        .width(30.dp)
                        .height(20.dp)
                        .background(
                            Color.LightGray,
                        ),
            )
        }

        // Badge
        Box(
            modifier =
                Modifier
                    .constrainAs(badge) {
                        // The badge is pinned to the top end. Its 8dp side and 5dp vertical
                        // padding around a 30x15dp bar give a 46x25dp pill, with a translucent
                        // green behind a solid bar of the same green.
                        end.linkTo(parent.end)
                        top.linkTo(parent.top)
                    }.background(
                        Color(0x1C009D0F),
                        shape = RoundedCornerShape(12.dp),
                    ).padding(start = 8.dp, top = 5.dp, end = 8.dp, bottom = 5.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            Box(
                modifier =
                    Modifier
                        .shimmer()
                        .width(30.dp)
                        .height(15.dp)
                        .background(
                            Color(0xff009D0F),
                            shape = RoundedCornerShape(12.dp),
                        ),
            )
        }

        // Pick-up and drop-off
        Row(
            modifier =
                Modifier
                    .constrainAs(bottomSection) {
                        // Only the top is constrained, and fillMaxWidth makes the row span the
                        // card. The 20dp top padding separates it from the icon.
                        top.linkTo(image.bottom)
                    }.fillMaxWidth()
                    .padding(top = 20.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Logo/Vertical Divider and Rect View
            Column(verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
                // This column draws the route marker: a 20dp logo, a 30dp orange bar and a 20dp
                // orange square, centred horizontally so they form one vertical line beside the
                // address placeholders.
                Image(
                    painter =
                        painterResource(id = SolvozaIcons.appLogoWithBg),
                    contentDescription = "",
                    modifier = Modifier.size(20.dp),
                )

                // Vertical Divider
                Divider(
                    modifier =
                        Modifier
                            .height(30.dp)
                            .width(3.dp)
                            .clip(shape = RoundedCornerShape(10.dp)),
                    color = Color(0xffF98244),
                )

                // Like the logo above, this image has an empty contentDescription, so
                // accessibility services pass over it.
                Image(
                    painter =
                        painterResource(id = SolvozaIcons.orangeRect),
                    contentDescription = "",
                    modifier = Modifier.size(20.dp),
                )
            }

            // PickAndDrop Data
            Column(
                modifier = Modifier.padding(start = 8.dp, end = 8.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // PickUp Title and Address
                Box(
                    modifier =
                        Modifier
                            .shimmer()
                            .padding(horizontal = 15.dp)
                            .fillMaxWidth()
                            .height(20.dp)
                            .background(Color.LightGray),
                )

                // Curved Divider
                androidx.compose.foundation.Image(
                    painter =
                        painterResource(id = SolvozaIcons.curvedDivider),
                    contentDescription = "",
                    modifier = Modifier.fillMaxWidth(),
                    colorFilter = ColorFilter.tint(Color.LightGray),
                )

                // DropOff Title and Address
                Box(
                    modifier =
                        Modifier
                            .shimmer()
                            .padding(horizontal = 15.dp)
                            .fillMaxWidth()
                            .height(20.dp)
                            .background(Color.LightGray),
                )
            }
        }
    }
}
