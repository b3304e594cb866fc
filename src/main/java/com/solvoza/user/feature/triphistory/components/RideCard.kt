/*
 * Turns one trip-history record into a tappable card showing the cab icon, fare, local date and
 * time, a coloured status pill and a pickup-to-drop-off route. TripHistoryInfoCard does all the
 * data work: it parses the UTC creation time, picks the icon by cab type and picks two status
 * colours, then hands plain strings and colours to RideInfoCard. RideInfoCard only lays them out
 * in a ConstraintLayout, with the icon at top-start, fare and date/time beside it, the pill at
 * top-end and the route below. An optional first stop adds one marker and one address line between
 * pickup and drop-off.
 */
package com.solvoza.user.feature.triphistory.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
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
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.solvoza.user.core.model.response.TripHistoryResponse
import com.solvoza.user.core.ui.icon.SolvozaIcons
import com.solvoza.user.core.ui.screen.toTitleCase
import com.solvoza.user.core.ui.theme.ProximaFonts
import com.solvoza.user.feature.triphistory.status.TripStatus
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/**
 * One ride of the trip list as a RideInfoCard: the creation time in the device's zone, the cab
 * icon and the status colours are worked out here, and a tap opens the ride's details by its id.
 */
@Composable
fun TripHistoryInfoCard(
    ride: TripHistoryResponse.Trip,
    navToDetails: (Int) -> Unit
) {
    // createdAt is stored in UTC; show it in the device's zone
    val dateTime = ride.createdAt?.let {
        // The pattern needs exactly six fractional-second digits and a literal Z, so a string with
        // another precision throws DateTimeParseException here. A null createdAt leaves dateTime
        // null, and the date and time fields then show empty strings.
        LocalDateTime.parse(it, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'"))
    }?.atZone(ZoneId.of("UTC"))?.withZoneSameInstant(ZoneId.systemDefault())
    // The match ignores case, so "TAXI" and "Taxi" both give the taxi icon; any other value,
    // including an unknown type, falls through to the luxury icon.
    val vehicleIcon = when {
        ride.cabType.equals("taxi", ignoreCase = true) -> SolvozaIcons.taxi
        ride.cabType.equals("compact", ignoreCase = true) -> SolvozaIcons.compact
        else -> SolvozaIcons.luxury
    }
    // Each tint uses the same RGB as its text colour below but with a 0x1C alpha, so the pill is a
    // faint wash of the text colour. Requested and Completed share green, and Ongoing shares blue
    // with every unmatched status. This table must stay in step with the next one.
    val statusTint = when (ride.status) {
        TripStatus.Cancelled.status -> Color(0x1CF1554C)
        TripStatus.Requested.status -> Color(0x1C009D0F)
        TripStatus.Completed.status -> Color(0x1C009D0F)
        TripStatus.Ongoing.status -> Color(0x1C043A87)
        else -> Color(0x1C043A87)
    }
    // These are the opaque versions of the tints above, so the pill text matches its background
    // hue; unknown statuses fall back to the same blue as Ongoing.
    val statusTextColor = when (ride.status) {
        TripStatus.Cancelled.status -> Color(0xFFF1554C)
        TripStatus.Requested.status -> Color(0xFF009D0F)
        TripStatus.Completed.status -> Color(0xFF009D0F)
        TripStatus.Ongoing.status -> Color(0xFF043A87)
        else -> Color(0xFF043A87)
    }
    // Missing values become empty strings rather than hiding fields, so a null amount still shows
    // the currency sign, and a null id navigates with 0. Only the first stop is shown; any further
    // stops are dropped. "hh:mm a" gives a 12-hour clock, so 14:05 becomes 02:05 with the locale's
    // PM marker.
    RideInfoCard(
        carIcon = vehicleIcon,
        price = ride.amount ?: "",
        date = dateTime?.format(DateTimeFormatter.ofPattern("dd/MM/yy")) ?: "",
        status = toTitleCase(ride.status ?: ""),
        time = dateTime?.format(DateTimeFormatter.ofPattern("hh:mm a")) ?: "",
        toAdd = ride.dropOffLocation.addressText ?: "",
        fromAdd = ride.pickupLocation.addressText ?: "",
        onClick = { navToDetails(ride.id ?: 0) },
        statusTint = statusTint,
        statusTextColor = statusTextColor,
        stop = ride.stops?.firstOrNull()?.addressText
    )
}

/**
 * Stateless layout for one ride: every value arrives already formatted, and the default colours
 * equal the Ongoing/fallback pair above. A null or empty stop hides the whole stop row.
 */
@Composable
fun RideInfoCard(
    carIcon: Int,
    price: String,
    date: String,
    status: String,
    time: String,
    toAdd: String,
    fromAdd: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    statusTint: Color = Color(0x1C043A87),
    statusTextColor: Color = Color(0xFF043A87),
    stop: String?
) {

    // Clip comes before clickable so the press ripple stays inside the rounded corners. Clickable
    // comes before padding so the whole card, padding included, takes the tap.
    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(color = Color.White, shape = RoundedCornerShape(12.dp))
            .border(1.dp, Color(0xFFE3E7EF), shape = RoundedCornerShape(12.dp))
            .clickable{onClick()}
            .padding(horizontal = 16.dp, vertical = 14.dp)
    ) {
        // Five references, one per placed child; adding a child to the layout needs a new
        // reference here.
        val (cab, price_text, date_time, status_text, locations) = createRefs()

        // The border is drawn on the outer bounds and the 1dp padding sits inside it, so the
        // circle measures 50dp across with a 48dp filled area.
        Box(
            modifier = Modifier
                .border(
                    width = 0.84615.dp,
                    color = Color(0xFFE3E7EF),
                    shape = CircleShape,
                )
                .clip(CircleShape)
                .padding(1.dp)
                .width(48.dp)
                .height(48.dp)
                .background(color = Color(0xFFF7F9FC))
                .constrainAs(cab) {
                    // Pinned to the top-start corner; the fare and date rows hang off this icon's
                    // top and bottom edges.
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                },
            contentAlignment = Alignment.Center
        ) {

            // scaleX = -1 mirrors the drawable horizontally, so the car faces the other way from
            // its resource.
            Image(
                painter = painterResource(id = carIcon),
                contentDescription = "cab",
                modifier = Modifier
                    .graphicsLayer(scaleX = -1f)
            )
        }

        // The peso sign is always prefixed, so an empty price renders as the sign and a space.
        Text(
            text = "₱ $price",
            modifier = Modifier
                .constrainAs(price_text) {
                    // Top-aligned to the icon while the date row is bottom-aligned to it, so the
                    // two lines together span the icon's 48dp height.
                    start.linkTo(cab.end)
                    top.linkTo(cab.top)
                }
                .padding(horizontal = 10.dp),
            style = TextStyle(
                color = Color(0xFF0F1828),
                fontSize = 20.sp,
                fontWeight = FontWeight(400),
                fontFamily = ProximaFonts
            )
        )

        Row(
            modifier = Modifier
                .constrainAs(date_time) {
                    // Placed after the icon and anchored to the icon's bottom edge.
                    start.linkTo(cab.end)
                    bottom.linkTo(cab.bottom)
                }
                .padding(horizontal = 10.dp),
            horizontalArrangement = Arrangement.spacedBy(5.dp, Alignment.Start),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = date,
                style = TextStyle(
                    color = Color(0xB20F1828),
                    fontSize = 15.sp,
                    fontWeight = FontWeight(400),
                    fontFamily = ProximaFonts,
                    lineHeight = 20.sp
                )
            )

            // Separator between date and time; it is drawn even when both strings are empty.
            Icon(
                painter = painterResource(id = SolvozaIcons.dot),
                contentDescription = "dot"
            )

            Text(
                text = time,
                style = TextStyle(
                    color = Color(0xB20F1828),
                    fontSize = 15.sp,
                    fontWeight = FontWeight(400),
                    fontFamily = ProximaFonts,
                    lineHeight = 20.sp
                )
            )
        }

        // Background comes before padding so the tint fills the padding too and forms the pill;
        // the rounded shape gives the pill its ends.
        Box(
            modifier = Modifier
                .background(
                    color = statusTint,
                    shape = RoundedCornerShape(12.dp)
                )
                .padding(
                    start = 8.dp,
                    top = 5.dp,
                    end = 8.dp,
                    bottom = 5.dp
                )
                .constrainAs(status_text) {
                    // Fixed to the card's top-end corner, independent of the fare text's width.
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                },
            contentAlignment = Alignment.TopStart
        ) {
            Text(
                text = status,
                style = TextStyle(
                    color = statusTextColor,
                    fontSize = 14.sp,
                    fontWeight = FontWeight(600),
                    fontFamily = ProximaFonts,
                    textAlign = TextAlign.Right
                )
            )
        }


        // Only the top is constrained, to the icon's bottom; the extra 20dp top padding sets the
        // gap between header and route.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 20.dp)
                .constrainAs(locations) {
                    top.linkTo(cab.bottom)
                },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // Marker column: the logo marks pickup, and each orange line plus square marks the
            // next point, giving two markers without a stop and three with one.
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center
            ) {
                Image(
                    painter = painterResource(id = SolvozaIcons.appLogoWithBg),
                    contentDescription = "",
                    modifier = Modifier
                        .size(20.dp)
                )

                // The orange line between markers is 3dp wide and 30dp tall.
                Divider(
                    modifier = Modifier
                        .height(30.dp)
                        .width(3.dp)
                        .clip(RoundedCornerShape(10.dp)),
                    color = Color(0xFFF98244)
                )

                Image(
                    painter = painterResource(id = SolvozaIcons.orangeRect),
                    contentDescription = "",
                    modifier = Modifier
                        .size(20.dp)
                )


                // This check must match the one in the text column, or the marker count and
                // address lines fall out of step.
                if(!stop.isNullOrEmpty()) {
                    Divider(
                        modifier = Modifier
                            .height(30.dp)
                            .width(3.dp)
                            .clip(RoundedCornerShape(10.dp)),
                        color = Color(0xFFF98244)
                    )

                    Image(
                        painter = painterResource(id = SolvozaIcons.orangeRect),
                        contentDescription = "",
                        modifier = Modifier
                            .size(20.dp)
                    )
                }
            }

            // The 8dp here adds to the 24dp on each address text, giving a 32dp inset from the
            // markers.
            Column(
                modifier = Modifier
                .padding(start = 8.dp, end = 8.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start)
            {

                // Pickup address fills the width; each address is held to one line and cut with an
                // ellipsis.
                Text(
                    text = fromAdd,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 24.dp),
                    style = TextStyle(
                        color = Color(0xB20F1828),
                        fontSize = 15.sp,
                        fontWeight = FontWeight(400),
                        fontFamily = ProximaFonts,
                        lineHeight = 20.sp
                    ),
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1
                )

                // Curved separator tinted light grey, whatever colours the drawable carries.
                Image(
                    painter = painterResource(id = SolvozaIcons.curvedDivider),
                    contentDescription = "",
                    modifier = Modifier
                        .fillMaxWidth(),
                    colorFilter = ColorFilter.tint(Color.LightGray)
                )


                // Same condition as the extra marker above; the smart cast lets stop be used as a
                // String inside.
                if(!stop.isNullOrEmpty()) {
                    Text(
                        text = stop,
                        modifier = Modifier
                            .padding(horizontal = 24.dp),
                        style = TextStyle(
                            color = Color(0xB20F1828),
                            fontSize = 15.sp,
                            fontWeight = FontWeight(400),
                            fontFamily = ProximaFonts,
                            lineHeight = 20.sp
                        ),
                        overflow = TextOverflow.Ellipsis,
                        softWrap = false,
                        maxLines = 1
                    )

                    // Separator between the stop and the drop-off address.
                    Image(
                        painter = painterResource(id = SolvozaIcons.curvedDivider),
                        contentDescription = "",
                        modifier = Modifier
                            .fillMaxWidth(),
                        colorFilter = ColorFilter.tint(Color.LightGray)
                    )
                }

                // Drop-off address stays last, after the optional stop and its separator.
                Text(
                    text = toAdd,
                    modifier = Modifier
                        .padding(horizontal = 24.dp),
                    style = TextStyle(
                        color = Color(0xB20F1828),
                        fontSize = 15.sp,
                        fontWeight = FontWeight(400),
                        fontFamily = ProximaFonts,
                        lineHeight = 20.sp
                    ),
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1
                )
            }

        }

    }
}
