/*
 * Builds a fare breakdown card in a ConstraintLayout: a backdrop box with a car image near the
 * top, the ride name under the image, then five rows pairing a fixed label with a preformatted
 * value string. Each label is pinned 16dp from the start edge and sits 20dp below the previous
 * row's value. Each value is pinned 16dp from the end edge and centered vertically on its own
 * label, so the rows chain down from the name. The card only places text; it does no fare
 * arithmetic or formatting.
 */
package com.solvoza.user.feature.profile.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

/**
 * The icon must be a drawable resource id, since it goes straight to painterResource. The fare
 * strings are shown exactly as passed.
 */
@Composable
fun FareEstimationCard(
    modifier: Modifier,
    icon: Int,
    name: String,
    bookingFare: String,
    baseFare: String,
    distance: String,
    ride: String,
    fee: String
) {
    // With fillMaxSize the card takes all the space its parent offers, so its height comes from
    // the parent, not from the rows.
    ConstraintLayout(
        modifier = modifier.fillMaxSize()
    ) {
        // Each of the thirteen references is bound to exactly one child below; adding a child
        // needs a new name here.
        val (carIcon, background, carName, bookingFareHead, bookingFareVal, baseFareHead, baseFareVal,
            distanceHead, distanceVal, rideHead, rideVal, feeHead, feeVal) = createRefs()

        Box(
            modifier = Modifier
                .constrainAs(background) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    // A bottom margin keeps this edge that far above its target. With the image's
                    // top 16dp down and its height 120dp, the box ends at 16 + 120 − 60 = 76dp,
                    // partway across the image.
                    bottom.linkTo(carIcon.bottom, margin = 60.dp)

                    // Both dimensions stretch to the anchors above, so the box's size follows the
                    // image's position rather than any content.
                    width = Dimension.fillToConstraints
                    height = Dimension.fillToConstraints
                }
        )
        Image(
            painter = painterResource(id = icon),
            contentDescription = "",
            modifier = Modifier
                .size(120.dp)
                .constrainAs(carIcon) {
                    start.linkTo(background.start)
                    end.linkTo(background.end)
                    // The image's top hangs off the box's top, while the box's bottom hangs off
                    // the image; this resolves because the box's top is fixed to the parent.
                    top.linkTo(background.top, margin = 16.dp)
                }
        )

        Text(
            text = name,
            modifier = Modifier
                .constrainAs(carName) {
                    start.linkTo(parent.start, margin = 16.dp)
                    end.linkTo(parent.end, margin = 16.dp)
                    // Linking both start and end centers the name horizontally between the 16dp
                    // margins.
                    top.linkTo(carIcon.bottom)
                }
        )

        Text(
            text = "Booking fare",
            modifier = Modifier
                .constrainAs(bookingFareHead) {
                    start.linkTo(parent.start, margin = 16.dp)
                    top.linkTo(carName.bottom, margin = 20.dp)
                }
        )

        Text(
            text = bookingFare,
            modifier = Modifier
                .constrainAs(bookingFareVal) {
                    end.linkTo(parent.end, margin = 16.dp)
                    centerVerticallyTo(bookingFareHead)
                }
        )

        Text(
            text = "Base fare",
            modifier = Modifier
                .constrainAs(baseFareHead) {
                    start.linkTo(parent.start, margin = 16.dp)
                    // Spacing is measured from the value above, so a value that wraps taller than
                    // its label pushes every later row down.
                    top.linkTo(bookingFareVal.bottom, margin = 20.dp)
                }
        )

        Text(
            text = baseFare,
            modifier = Modifier
                .constrainAs(baseFareVal) {
                    end.linkTo(parent.end, margin = 16.dp)
                    centerVerticallyTo(baseFareHead)
                }
        )

        Text(
            text = "Distance (per KM)",
            modifier = Modifier
                .constrainAs(distanceHead) {
                    start.linkTo(parent.start, margin = 16.dp)
                    top.linkTo(baseFareVal.bottom, margin = 20.dp)
                }
        )

        Text(
            text = distance,
            modifier = Modifier
                .constrainAs(distanceVal) {
                    end.linkTo(parent.end, margin = 16.dp)
                    centerVerticallyTo(distanceHead)
                }
        )

        Text(
            text = "Ride time (per min)",
            modifier = Modifier
                .constrainAs(rideHead) {
                    start.linkTo(parent.start, margin = 16.dp)
                    top.linkTo(distanceVal.bottom, margin = 20.dp)
                }
        )

        Text(
            text = ride,
            modifier = Modifier
                .constrainAs(rideVal) {
                    end.linkTo(parent.end, margin = 16.dp)
                    centerVerticallyTo(rideHead)
                }
        )

        Text(
            text = "Surge fee",
            modifier = Modifier
                .constrainAs(feeHead) {
                    start.linkTo(parent.start, margin = 16.dp)
                    top.linkTo(rideVal.bottom, margin = 20.dp)
                }
        )

        // As the last row, nothing below depends on this value's position.
        Text(
            text = fee,
            modifier = Modifier
                .constrainAs(feeVal) {
                    end.linkTo(parent.end, margin = 16.dp)
                    bottom.linkTo(parent.bottom, margin = 20.dp)
                    centerVerticallyTo(feeHead)
                }
        )
    }
}
