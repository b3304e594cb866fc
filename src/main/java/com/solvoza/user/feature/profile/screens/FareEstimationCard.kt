/*
 * Draws a fare breakdown card: a rounded, bordered box with a tinted top band that holds a
 * centered car image and name, followed by five rows that each show a pair's first string on the
 * left and its second string on the right. One ConstraintLayout places everything. The rows form a
 * vertical chain in which each heading hangs 20dp below the previous row's right-hand text, so the
 * rows must stay in this order, and moving or removing a row means repointing the next row's top
 * link.
 */
package com.solvoza.user.feature.profile.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import coil.compose.rememberAsyncImagePainter
import com.solvoza.user.core.ui.theme.darkBlue
import com.solvoza.user.core.ui.theme.lightGray
import com.solvoza.user.core.ui.theme.offWhite
import com.solvoza.user.core.ui.theme.SolvozaTheme

/**
 * Each Pair feeds one row: first becomes the left heading in headlineMedium and second the right
 * text in primarySubtextSmall, both in darkBlue. The icon Int is passed straight to Coil as the
 * image model and loaded asynchronously.
 */
@Composable
fun FareEstimationCard(
    icon: Int = 0,
    modifier: Modifier = Modifier,
    name: String = "Compact",
    bookingFare: Pair<String, String> = Pair("123", "456"),
    baseFare: Pair<String, String> = Pair("123", "456"),
    distance: Pair<String, String> = Pair("123", "456"),
    ride: Pair<String, String> = Pair("123", "456"),
    fee: Pair<String, String> = Pair("123", "456"),
) {
    // The 1dp border uses the same 12dp radius as the band's top corners, so the tint follows the
    // rounded outline instead of poking past it.
    ConstraintLayout(
        modifier = modifier
            .fillMaxSize()
            .border(
                width = 1.dp,
                color = lightGray,
                shape = RoundedCornerShape(12.dp)
            )
    ) {
        // Each destructured name ties one child below to its constraints; a new child needs its
        // own reference added here.
        val (
            carIcon,
            background,
            carName,
            bookingFareHead,
            bookingFareDesc,
            baseFareHeading,
            baseFareDesc,
            distanceHeading,
            distanceDesc,
            rideHeading,
            rideDesc,
            feeHeading,
            feeDesc
        ) =
            createRefs()

        // The tinted band spans the full width and grows with the image. Its top is the card top
        // and its bottom sits 60dp below the image's bottom. With the image 16dp from the top and
        // 120dp tall, the band is 16 + 120 + 60 = 196dp high.
        Box(
            modifier = Modifier
                .constrainAs(background) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(carIcon.bottom, 60.dp)

                    width = Dimension.fillToConstraints
                    height = Dimension.fillToConstraints
                }
                .background(
                    color = offWhite,
                    shape = RoundedCornerShape(
                        topStart = 12.dp,
                        topEnd = 12.dp,
                    )
                )
        )

        // A fixed 120dp square, centered horizontally within the band; changing this size changes
        // the band height worked out above.
        Image(
            painter = rememberAsyncImagePainter(
                model = icon
            ),
            contentDescription = "",
            modifier = Modifier
                .size(120.dp)
                .constrainAs(carIcon) {
                    start.linkTo(background.start)
                    end.linkTo(background.end)
                    top.linkTo(background.top, 16.dp)
                }
        )
        // The name starts right at the image's bottom, so it lands inside the 60dp of band left
        // under the image, centered between 16dp side margins.
        Text(
            text = name,
            modifier = Modifier.constrainAs(carName) {
                start.linkTo(parent.start, 16.dp)
                end.linkTo(parent.end, 16.dp)
                top.linkTo(carIcon.bottom)
            },
            color = darkBlue,
            style = SolvozaTheme.typography.fareCabHeading
        )
        // The first row sits 20dp under the name; every later row links to the previous row's
        // right-hand text instead of its heading.
        Text(
            text = bookingFare.first,
            modifier = Modifier.constrainAs(bookingFareHead) {
                start.linkTo(parent.start, 16.dp)
                top.linkTo(carName.bottom, 20.dp)
            },
            color = darkBlue,
            style = SolvozaTheme.typography.headlineMedium
        )
        // Values are pinned 16dp from the end and centered on their heading's vertical extent, so
        // they stay level with the heading's middle even though the two text styles differ in
        // height.
        Text(
            text = bookingFare.second,
            modifier = Modifier.constrainAs(bookingFareDesc) {
                end.linkTo(parent.end, 16.dp)
                centerVerticallyTo(bookingFareHead)
            },
            color = darkBlue,
            style = SolvozaTheme.typography.primarySubtextSmall
        )
        Text(
            text = baseFare.first,
            modifier = Modifier.constrainAs(baseFareHeading) {
                start.linkTo(parent.start, 16.dp)
                top.linkTo(bookingFareDesc.bottom, 20.dp)
            },
            color = darkBlue,
            style = SolvozaTheme.typography.headlineMedium
        )
        Text(
            text = baseFare.second,
            modifier = Modifier.constrainAs(baseFareDesc) {
                end.linkTo(parent.end, 16.dp)
                centerVerticallyTo(baseFareHeading)
            },
            color = darkBlue,
            style = SolvozaTheme.typography.primarySubtextSmall
        )
        Text(
            text = distance.first,
            modifier = Modifier.constrainAs(distanceHeading) {
                start.linkTo(parent.start, 16.dp)
                top.linkTo(baseFareDesc.bottom, 20.dp)
            },
            color = darkBlue,
            style = SolvozaTheme.typography.headlineMedium
        )
        Text(
            text = distance.second,
            modifier = Modifier.constrainAs(distanceDesc) {
                end.linkTo(parent.end, 16.dp)
                centerVerticallyTo(distanceHeading)
            },
            color = darkBlue,
            style = SolvozaTheme.typography.primarySubtextSmall
        )
        Text(
            text = ride.first,
            modifier = Modifier.constrainAs(rideHeading) {
                start.linkTo(parent.start, 16.dp)
                top.linkTo(distanceDesc.bottom, 20.dp)
            },
            color = darkBlue,
            style = SolvozaTheme.typography.headlineMedium
        )
        Text(
            text = ride.second,
            modifier = Modifier.constrainAs(rideDesc) {
                end.linkTo(parent.end, 16.dp)
                centerVerticallyTo(rideHeading)
            },
            color = darkBlue,
            style = SolvozaTheme.typography.primarySubtextSmall
        )
        // The fee row is last in the chain, and no other element links to it.
        Text(
            text = fee.first,
            modifier = Modifier.constrainAs(feeHeading) {
                start.linkTo(parent.start, 16.dp)
                top.linkTo(rideDesc.bottom, 20.dp)
            },
            color = darkBlue,
            style = SolvozaTheme.typography.headlineMedium
        )
        Text(
            text = fee.second,
            modifier = Modifier.constrainAs(feeDesc) {
                end.linkTo(parent.end, 16.dp)
                bottom.linkTo(parent.bottom, 20.dp)
                centerVerticallyTo(feeHeading)
            },
            color = darkBlue,
            style = SolvozaTheme.typography.primarySubtextSmall
        )

    }
}
