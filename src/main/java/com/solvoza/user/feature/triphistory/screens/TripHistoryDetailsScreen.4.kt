/*
 * Renders the driver-and-vehicle card for trip history details. A ConstraintLayout places a
 * circular profile photo, the driver name, two lines of vehicle facts and a star rating badge.
 * Every value comes from the parameters, and null strings show as empty text. When showShimmer is
 * true, each element gets the same shimmer animation and a light-gray fill, so the card works as
 * its own loading skeleton without a separate placeholder layout.
 */
package com.solvoza.user.feature.triphistory.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.solvoza.user.core.ui.components.SolvozaCoil
import com.solvoza.user.core.ui.icon.SolvozaIcons
import com.solvoza.user.core.ui.theme.GothamFonts
import com.solvoza.user.core.ui.theme.ProximaFonts
import com.valentinilk.shimmer.ShimmerBounds
import com.valentinilk.shimmer.rememberShimmer
import com.valentinilk.shimmer.shimmer

/**
 * driverProfile is typed Any? and is passed unchanged to SolvozaCoil as the image source, so
 * whatever SolvozaCoil accepts may be supplied; null also switches the photo to the inset
 * placeholder styling.
 */
@Composable
private fun DriverInfo(
    driverProfile: Any?,
    driverName: String?,
    vehicleName: String?,
    vehicleNumber: String?,
    avgRating: Double,
    showShimmer: Boolean,
    carColor: String?,
    modelNumber: String?,
    modifier: Modifier = Modifier
) {
    // A single remembered shimmer state is shared by every element, so all skeleton blocks animate
    // together; Window bounds size the effect to the window rather than to each element.
    val shimmerState = rememberShimmer(ShimmerBounds.Window)
    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(16.dp)
    ) {
        // All seven references are created up front, so a constraint can point at an element
        // declared later, as the driver name does with ratingRow.
        val (profileImage, driverNameTxt, vehicleNumberTxt, vehicleNameTxt, ratingRow, carColorTxt, modelNumberTxt) = createRefs()
        // Modifier order matters here. The border is drawn at the full 50dp size before any
        // padding, so the ring stays the same size. When there is no profile URL, the 12dp inset
        // shrinks the content to 50 − 2×12 = 26dp inside that ring. The clip comes after the
        // padding, and shimmer after the clip, so both affect only the inner circle.
        SolvozaCoil(
            imgUrl = driverProfile,
            modifier = Modifier
                .size(50.dp)
                .border(1.dp, Color.LightGray, CircleShape)
                .then(
                    // Inset the placeholder icon when there is no profile picture
                    if (driverProfile == null) Modifier.padding(horizontal = 12.dp, vertical = 12.dp)
                    else Modifier
                )
                .clip(CircleShape)
                .then(if (showShimmer) Modifier.shimmer(shimmerState) else Modifier)
                .constrainAs(profileImage) {
                    // Linking both top and bottom to the parent centres the photo vertically in
                    // the card.
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                },

            contentDescription = "",
            placeholder = painterResource(id = SolvozaIcons.userProfileIcon),
            error = painterResource(id = SolvozaIcons.userProfileIcon),
            fallback = painterResource(id = SolvozaIcons.userProfileIcon),
            contentScale = ContentScale.FillBounds
        )
        // While shimmering, the gray background sits behind the text itself, so the block is only
        // as wide as the name; an empty name gives no visible bar.
        Text(
            text = driverName ?: "",
            modifier = Modifier
                .then(
                    if (showShimmer) Modifier
                        .shimmer(shimmerState)
                        .background(Color.LightGray)
                    else Modifier
                )
                .constrainAs(driverNameTxt) {
                    // The name's top is aligned with the photo's top edge, and its start is 16dp
                    // after the photo, which sets the left edge of the whole text column.
                    start.linkTo(profileImage.end, margin = 16.dp)
                    top.linkTo(profileImage.top)
                    end.linkTo(ratingRow.start)
                }, style = TextStyle(
                color = Color(0xFF0F1828),
                fontSize = 18.sp,
                fontWeight = FontWeight(500),
                fontFamily = GothamFonts,
                letterSpacing = 0.03.sp
            )
        )
        // The 4dp top padding comes before the shimmer and background, so the gray bar starts
        // below the gap. The fixed 100dp width applies only while loading, keeping a visible bar
        // even when vehicleName is null.
        Text(
            text = vehicleName ?: "",
            modifier = Modifier
                .padding(top = 4.dp)
                .then(
                    if (showShimmer) Modifier
                        .width(100.dp)
                        .shimmer(shimmerState)
                        .background(Color.LightGray)
                    else Modifier
                )
                .constrainAs(vehicleNameTxt) {
                    start.linkTo(driverNameTxt.start)
                    top.linkTo(driverNameTxt.bottom)
                },
            style = TextStyle(
                color = Color(0xB20F1828),
                fontSize = 15.sp,
                fontWeight = FontWeight(400),
                fontFamily = ProximaFonts,
                lineHeight = 20.sp
            )
        )
        // Vehicle number sits 8dp to the right of vehicle name. Its top and bottom are linked to
        // that text, so the two stay on one line.
        Text(
            text = vehicleNumber ?: "",
            modifier = Modifier
                .padding(top = 4.dp)
                .then(
                    if (showShimmer) Modifier
                        .width(100.dp)
                        .shimmer(shimmerState)
                        .background(Color.LightGray)
                    else Modifier
                )
                .constrainAs(vehicleNumberTxt) {
                    start.linkTo(vehicleNameTxt.end, margin = 8.dp)
                    top.linkTo(vehicleNameTxt.top)
                    bottom.linkTo(vehicleNameTxt.bottom)
                }, style = TextStyle(
                color = Color(0xB20F1828),
                fontSize = 15.sp,
                fontWeight = FontWeight(400),
                fontFamily = ProximaFonts,
                lineHeight = 20.sp
            )
        )
        // This line starts at the vehicle number's start, not at the name's, so it sits in the
        // second column under the number. It is the only text tied to the parent's bottom.
        Text(
            text = carColor ?: "",
            modifier = Modifier
                .padding(top = 4.dp)
                .then(
                    if (showShimmer) Modifier
                        .width(100.dp)
                        .shimmer(shimmerState)
                        .background(Color.LightGray)
                    else Modifier
                )
                .constrainAs(carColorTxt) {
                    start.linkTo(vehicleNumberTxt.start)
                    top.linkTo(vehicleNumberTxt.bottom)
                    bottom.linkTo(parent.bottom)
                },
            style = TextStyle(
                color = Color(0xB20F1828),
                fontSize = 15.sp,
                fontWeight = FontWeight(400),
                fontFamily = ProximaFonts,
                lineHeight = 20.sp
            )
        )
        // Model number follows car color on the same line with an 8dp gap, mirroring the vehicle
        // name and number pair above.
        Text(
            text = modelNumber ?: "",
            modifier = Modifier
                .padding(top = 4.dp)
                .then(
                    if (showShimmer) Modifier
                        .width(100.dp)
                        .shimmer(shimmerState)
                        .background(Color.LightGray)
                    else Modifier
                )
                .constrainAs(modelNumberTxt) {
                    start.linkTo(carColorTxt.end, margin = 8.dp)
                    top.linkTo(carColorTxt.top)
                    bottom.linkTo(carColorTxt.bottom)
                },
            style = TextStyle(
                color = Color(0xB20F1828),
                fontSize = 15.sp,
                fontWeight = FontWeight(400),
                fontFamily = ProximaFonts,
                lineHeight = 20.sp
            )
        )
        // The rating badge is pinned to the card's end edge and centred vertically, independent of
        // the text column.
        Row(
            modifier = Modifier
                .constrainAs(ratingRow) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    end.linkTo(parent.end)
                },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The empty contentDescription makes the star purely decorative for accessibility
            // services.
            Icon(
                imageVector = Icons.Filled.Star,
                contentDescription = "",
                modifier = Modifier.size(20.dp),
                tint = Color(0xFFFFC940)
            )
            // avgRating is shown via Double.toString with no rounding, so 4.0 appears as "4.0" and
            // 4.3333 as "4.3333". Only this number shimmers; the star stays visible while loading.
            Text(
                text = avgRating.toString(),
                modifier = Modifier.then(
                    if (showShimmer) Modifier
                        .shimmer(shimmerState)
                        .background(Color.LightGray)
                    else Modifier
                ), style = TextStyle(
                    color = Color(0xFF0F1828),
                    fontSize = 15.sp,
                    fontWeight = FontWeight(600),
                    fontFamily = ProximaFonts,
                )
            )
        }
    }
}
