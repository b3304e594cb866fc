/*
 * Draws an in-ride screen: a blue status banner with an ETA badge, a driver and vehicle card, the
 * route with an optional stop, the fare, a banner image and a bar of support actions.
 * ConfirmRideContent first picks the banner title from driverArrived and the eta string. It then
 * stacks its sections in a ConstraintLayout, each one linked 12dp below the one before it, and
 * passes the driver fields to DriverInfo. DriverInfo lays out avatar, rating, vehicle text, an
 * arrival chip and call and chat buttons in its own ConstraintLayout. Neither function holds
 * state, so new eta or driverArrived values from the caller are what move the banner from one
 * title to the next.
 */
package com.solvoza.user.feature.booking.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import coil.compose.rememberAsyncImagePainter
import com.solvoza.user.core.ui.components.SolvozaCoil
import com.solvoza.user.core.ui.icon.SolvozaIcons
import com.solvoza.user.core.ui.theme.GothamFonts
import com.solvoza.user.core.ui.theme.ProximaFonts
import com.solvoza.user.feature.booking.components.CabArriveETA
import com.solvoza.user.feature.booking.components.SolvoZaIconButton
import com.solvoza.user.feature.booking.components.SupportBottomNav

/**
 * Every string shown here, titles included, comes from the caller, and so does every click
 * callback. The only logic is choosing rideText and deriving the arrived flag that DriverInfo and
 * the ETA badge receive.
 */
@Composable
fun ConfirmRideContent(
    driverName:String,
    vehicleName: String,
    vehicleNumber: String,
    time: String,
    fromAddress: String,
    toAddress: String,
    fare: String,
    eta: String,
    avgRating: String,
    driverImage: String,
    onDriverClick:()->Unit,
    onCallClick: () -> Unit,
    onChatClick: () -> Unit,
    onShareClick: () -> Unit,
    onSupportClick:()->Unit,
    onCancelClick:()->Unit,
    driverArrived:Boolean,
    modifier:Modifier=Modifier,
    stop: String?,
    bannerUrl:String?,
    badgeCount:Int,
    caseId:String,
    caseTitle:String,
    vehicleColor:String,
    model:String,
    rideArrivedTitle:String,
    solvoZaArrivingTitle:String,
    drivingReachingTitle:String,
    driverAlmostHereTitle:String,
    totalFareTitle:String,
    driverReachedTitle:String,
    reachingByTitle:String,
    maxLines: Int,

    )
{
    // This default survives only when driverArrived is false and eta parses to exactly 1. That
    // value is the single gap between the >= 2 and < 1 branches, so eta "1" shows
    // driverAlmostHereTitle.
    var rideText = driverAlmostHereTitle
    if (!driverArrived) {
        if (eta.isNotEmpty()) {
            // eta must be empty or a whole-number string, because each branch calls toInt() and a
            // non-numeric value throws. With eta "7" the banner shows solvoZaArrivingTitle, "3"
            // shows drivingReachingTitle, "0" shows rideArrivedTitle and "-2" shows nothing.
            if (eta.toInt() >= 5) {
                rideText = solvoZaArrivingTitle
            } else if (eta.toInt() >= 2) {
                rideText = drivingReachingTitle
            } else if (eta.toInt() < 1) {
                rideText = if (eta.toInt() == 0) {
                    rideArrivedTitle
                } else {
                    ""
                }
            }
        } else {
            // While the driver has not arrived, an empty eta leaves the banner title blank instead
            // of showing a stale status.
            rideText = ""
        }
    } else {
        // Once driverArrived is true the eta string is never parsed anywhere in this function. The
        // badge gets "0" and the short-circuit below skips toInt(), so a non-numeric eta cannot
        // throw in this state.
        rideText = rideArrivedTitle
    }
            // Used only as the banner background, where it is the fill behind the white title
            // text.
            val primaryBlue = Color(0xFF043A87)
    ConstraintLayout(modifier = modifier
        .background(Color(0xFFF7F9FC))) {
        // card1 has no vertical link, so it sits at the top. card2 to card5 each link to the
        // bottom of the previous card. card6 is pinned to the parent bottom on its own, and card5
        // also links down to card6.
        val (card1,card2,card3,card4,card5,card6) = createRefs()
        Box(
            modifier = Modifier
                .background(primaryBlue)
                .fillMaxWidth()
                .height(70.dp)
                .constrainAs(card1) { width = Dimension.fillToConstraints },
            contentAlignment = Alignment.TopStart
        ) {
            Row(modifier= Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceAround,
                verticalAlignment = Alignment.CenterVertically
               ) {
                Text(
                    text = rideText,
                    color = Color.White,
                    style = TextStyle(
                        color = Color(0xFFFFFFFF),
                        fontSize = 20.sp,
                        fontWeight = FontWeight(500),
                        letterSpacing = 0.03.sp
                    )
                )
               // When arrived the badge is forced to "0", so it agrees with rideArrivedTitle even
               // if the caller's eta string is still non-zero.
               CabArriveETA(modifier = Modifier
                   .align(Alignment.Top)
                   .width(59.dp)
                   .height(56.dp),
                   eta=if(driverArrived) "0" else eta)
            }
        }
        // driverImage is a non-null String here, so the null branch inside DriverInfo, which pads
        // the fallback icon, is never taken from this call.
        DriverInfo(
            vehicleNumber = vehicleNumber,
            vehicleName = vehicleName,
            driverName = driverName,
            avgRating = avgRating,
            driverProfile = driverImage,
            time = time,
            onDriverClick = onDriverClick,
            onChatClick = onChatClick,
            onCallClick = onCallClick,
            modifier = Modifier
                .constrainAs(card2) {
                    top.linkTo(card1.bottom, 12.dp)
                    width = Dimension.fillToConstraints
                },
            // A zero ETA counts as arrived
            driverArrived = driverArrived || (eta.isNotEmpty() && eta.toInt() == 0),
            badgeCount = badgeCount,
            vehicleColor= vehicleColor,
            caseTitle = caseTitle,
            caseId = caseId,
            model = model,
            driverReachedTitle = driverReachedTitle,
            reachingByTitle = reachingByTitle
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White)
                .padding(horizontal = 16.dp, vertical = 20.dp)
                .constrainAs(card3) {
                    width = Dimension.fillToConstraints
                    top.linkTo(card2.bottom, 12.dp)
                    start.linkTo(parent.start)
                },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Route markers matching the address column: the app logo for the pickup, a connector
            // and an orange marker for the drop. When a stop exists, one more connector and marker
            // are added, giving three markers for three address lines.
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Image(
                    painterResource(id = SolvozaIcons.appLogoWithBg),
                    contentDescription = "",
                    modifier = Modifier.size(20.dp)
                )
                Divider(modifier=Modifier.height(30.dp).width(3.dp).clip(
                    RoundedCornerShape(10.dp)
                ), color = Color(0xFFF98244))
                Image(
                    painterResource(id = SolvozaIcons.orangeRect),
                    contentDescription = "",
                    modifier = Modifier.size(20.dp)
                )
                // null, an empty string and a single space all count as no stop, while other
                // whitespace-only strings still draw the extra marker. The same test guards the
                // stop text further down, and the two must stay equal or markers and addresses
                // fall out of line.
                if (!stop.isNullOrEmpty() && stop!=" ") {
                Divider(modifier=Modifier.height(30.dp).width(3.dp).clip(
                    RoundedCornerShape(10.dp)
                ), color = Color(0xFFF98244))
                    Image(
                        painterResource(id = SolvozaIcons.orangeRect),
                        contentDescription = "",
                        modifier= Modifier.size(20.dp)
                    )
                }

            }
            Column(
                modifier = Modifier.padding(start = 8.dp, end = 8.dp),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top,
            ) {
                // All three address lines share maxLines and end with an ellipsis when cut, so the
                // marker column's height stays close to the text column's.
                Text(
                    modifier = Modifier.padding(horizontal = 15.dp),
                    text = fromAddress,
                    maxLines = maxLines,
                    overflow = TextOverflow.Ellipsis,
                    style = TextStyle(
                        color = Color(0xB20F1828),
                        fontSize = 15.sp,
                        fontWeight = FontWeight(400),
                        fontFamily = ProximaFonts,
                        lineHeight = 20.sp
                    )
                )
                Image(
                    painter=painterResource(id= SolvozaIcons.curvedDivider),
                    contentDescription = "",
                    colorFilter = ColorFilter.tint(Color.LightGray)
                )
                // Mirrors the marker test above. The stop text and its divider appear or vanish
                // together with the extra marker.
                if (!stop.isNullOrEmpty() && stop!=" ") {
                    Text(
                        modifier = Modifier.padding(horizontal = 15.dp),
                        text = stop,
                        maxLines = maxLines,
                        overflow = TextOverflow.Ellipsis,
                        style = TextStyle(
                            color = Color(0xB20F1828),
                            fontSize = 15.sp, fontWeight = FontWeight(400),
                            fontFamily = ProximaFonts, lineHeight = 20.sp
                        )
                    )
                    Image(
                        painter = painterResource(id = SolvozaIcons.curvedDivider),
                        contentDescription = "",
                        colorFilter = ColorFilter.tint(Color.LightGray)
                    )
                }
                Text(
                    modifier = Modifier.padding(horizontal = 15.dp),
                    text = toAddress,
                    maxLines = maxLines,
                    overflow = TextOverflow.Ellipsis,
                    style = TextStyle(
                        color = Color(0xB20F1828),
                        fontSize = 15.sp, fontWeight = FontWeight(400),
                        fontFamily = ProximaFonts, lineHeight = 20.sp
                    )
                )
            }
        }

        // Fare row, linked 12dp below the route card. SpaceBetween pushes the title to the start
        // and the cash icon with the amount to the end.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White)
                .padding(16.dp)
                .constrainAs(card4) {
                    width = Dimension.fillToConstraints
                    top.linkTo(card3.bottom, 12.dp)
                    start.linkTo(parent.start)
                },
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text =totalFareTitle,
                style = TextStyle(
                    color = Color(0xB20F1828),
                    fontSize = 15.sp, fontWeight = FontWeight(600),
                    fontFamily = ProximaFonts
                )
            )
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(id=SolvozaIcons.cash),
                    contentDescription = "cash icon"
                )
                Spacer(modifier = Modifier.size(5.dp))
                // fare is shown exactly as given. No currency symbol or number formatting is added
                // here.
                Text(
                    text =fare,
                    style = TextStyle(
                        color = Color(0xFF0F1828),
                        fontSize = 24.sp, fontWeight = FontWeight.Bold,
                        fontFamily = ProximaFonts
                    )
                )
            }
        }

        // card5 is linked both to the fare row above, with 12dp, and to the support bar below,
        // with 112dp. An image shorter than that gap is therefore centered vertically within it.
        Image(
            painter = rememberAsyncImagePainter(model = bannerUrl),
            contentDescription = "",
            modifier = Modifier.constrainAs(card5) {
                top.linkTo(card4.bottom, 12.dp)
                bottom.linkTo(card6.top, 112.dp)
                start.linkTo(parent.start)
            }
        )
        // The support bar is anchored 30dp above the parent bottom and 8dp from the end, apart
        // from the stacked cards. The banner image is the only element tied to its position.
        SupportBottomNav(
            onCancelClick = onCancelClick,
            onSupportClick= onSupportClick,
            onShareClick = onShareClick,
            modifier = Modifier.constrainAs(card6) {
                bottom.linkTo(parent.bottom, 30.dp)
                end.linkTo(parent.end, 8.dp)
            }
        )
    }
}

/**
 * Layout: the avatar sits at the left, vertically centered, with the rating 8dp below it. The text
 * column stretches from the avatar to the call button, and the arrival chip sits below the text
 * column. Chat is placed under call at the right edge. The local refs reuse the card names, but
 * they are separate from the caller's refs.
 */
@Composable
fun DriverInfo(
    vehicleNumber:String,
    vehicleName:String,
    driverName:String,
    avgRating:String,
    driverProfile: Any?,
    time:String,
    onDriverClick: () -> Unit,
    onChatClick:()->Unit,
    onCallClick:()->Unit,
    modifier: Modifier=Modifier,
    driverArrived: Boolean,
    badgeCount: Int,
    vehicleColor: String,
    caseTitle: String,
    caseId: String,
    model: String,
    driverReachedTitle:String,
    reachingByTitle: String
){
    ConstraintLayout(modifier= modifier
        .fillMaxWidth()
        .background(Color.White)
        .padding(horizontal = 16.dp, vertical = 24.dp)) {
        val (card1, card2, card3, card4, card5, card6) = createRefs()

        // Modifier order matters. The 1dp border is drawn at the full 50dp edge first, then a null
        // profile adds 12dp of inner padding so the fallback icon shrinks inside the ring, and
        // only then is the content clipped to a circle. Fallback, error and placeholder all show
        // the same user icon.
        SolvozaCoil(
            model = driverProfile,
            contentDescription = "",
            modifier = Modifier
                .size(50.dp)
                .border(
                    width = 1.dp,
                    Color.LightGray,
                    shape = CircleShape
                )
                .then(
                    if (driverProfile == null)
                        Modifier.padding(horizontal = 12.dp, vertical = 12.dp) else Modifier
                )
                .clip(CircleShape)
                .constrainAs(card1) {
                    // centerVerticallyTo links both top and bottom to the parent, so the avatar
                    // ends up vertically centered in the card, not pinned to the top.
                    top.linkTo(parent.top)
                    centerVerticallyTo(parent)
                    start.linkTo(parent.start)
                }
            .clickable(onClick = onDriverClick),
            fallback = painterResource(id = SolvozaIcons.userProfileIcon),
            error = painterResource(id = SolvozaIcons.userProfileIcon),
            placeholder = painterResource(id = SolvozaIcons.userProfileIcon),
            contentScale = ContentScale.FillBounds,
        )

        // Star and average rating placed 8dp under the avatar. With no horizontal link, the row
        // starts at the parent's start edge.
        Row(
            modifier = Modifier.constrainAs(card6) {
                top.linkTo(card1.bottom, 8.dp)
            },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                imageVector = Icons.Filled.Star,
                contentDescription = "",
                modifier = Modifier.size(20.dp),
                tint = Color(0xFFFFC940),
            )
            Text(
                text=avgRating,
                style = TextStyle(
                    color = Color(0xFF0F1828),
                    fontSize = 15.sp, fontWeight = FontWeight(600),
                    fontFamily = ProximaFonts
                )
            )
        }
        // Both horizontal ends are linked and the width is fillToConstraints, so vehicle and
        // driver text is confined between the avatar (+8dp) and the call button and cannot overlap
        // the buttons.
        Column(
            modifier = Modifier.constrainAs(card3) {
                start.linkTo(card1.end, 8.dp)
                end.linkTo(card4.start)
                width = Dimension.fillToConstraints
            },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text=vehicleNumber,
                    style = TextStyle(
                        color = Color(0xFF0F1828),
                        fontSize = 18.sp,
                        fontWeight = FontWeight(500),
                        fontFamily = GothamFonts,
                        letterSpacing = 0.03.sp
                    )
                )
            }
            Column(
                modifier = Modifier.padding(end = 4.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment=Alignment.Start
            ) {
                Text(
                    modifier = Modifier.padding(vertical = 2.dp),
                    text = vehicleColor,  style = TextStyle(
                        color = Color(0xB20F1828),
                        fontSize = 15.sp, fontWeight = FontWeight(400),
                        fontFamily = ProximaFonts, lineHeight = 20.sp))
                // Joins the two fields with a separator, so vehicleName "Sedan" and model "X1"
                // show as "Sedan | X1".
                Text(
                    modifier = Modifier.padding(bottom = 2.dp),
                    text ="$vehicleName" + " | " + "$model",  style = TextStyle(
                        color = Color(0xB20F1828),
                        fontSize = 15.sp, fontWeight = FontWeight(400),
                        fontFamily = ProximaFonts, lineHeight = 20.sp))
            }
            Text(
                text=driverName,
                style = TextStyle(
                    color = Color(0xB20F1828),
                    fontSize = 15.sp,
                    fontWeight = FontWeight(400),
                    fontFamily = ProximaFonts,
                    lineHeight = 20.sp
                )
            )
        }

        // The arrival chip sits 8dp below the text column with wrapContent width. Its width
        // follows the title and time, and it starts at the parent's start edge.
        Box(
            modifier = Modifier
                .background(Color(0xFFF7F9FC), RoundedCornerShape(12.dp))
                .constrainAs(card2) {
                    width = Dimension.wrapContent
                    top.linkTo(card3.bottom, 8.dp)
                },
            contentAlignment = Alignment.TopStart
        ) {
            Row(
                modifier = Modifier.padding(11.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter=painterResource(id = SolvozaIcons.routing),
                    contentDescription = "route icon",
                    modifier = Modifier.size(15.dp)
                )
                Spacer(modifier = Modifier.size(5.dp))
                // The caller passes driverArrived OR eta == 0 as this flag, so an ETA of "0" also
                // swaps in driverReachedTitle and hides the time.
                if (driverArrived) {
                    Text(
                        text=driverReachedTitle,
                        style = TextStyle(
                            color = Color(0xFF0F1828),
                            fontSize = 16.sp, fontWeight = FontWeight(500),
                            fontFamily = GothamFonts, letterSpacing = 0.02.sp
                        )
                    )
                } else {
                    Text(text= reachingByTitle,
                        style = TextStyle(
                            color = Color(0xFF0F1828),
                            fontSize = 16.sp, fontWeight = FontWeight(500),
                            fontFamily = GothamFonts, letterSpacing = 0.02.sp
                        )
                    )
                    Spacer(modifier = Modifier.size(12.dp))
                    Text(text=time,
                        style = TextStyle(
                            color = Color(0xFF0F1828),
                            fontSize = 18.sp, fontWeight = FontWeight(600),
                            fontFamily = ProximaFonts, lineHeight = 23.sp
                        )
                    )
                }
            }
        }

        // The call button is pinned 8dp from the end with no vertical link, so it sits at the top
        // of the padded card. The text column and the chat button are both placed relative to it.
        SolvoZaIconButton(
            icon = SolvozaIcons.call,
            backgroundTint = Color(0x1A4388FC),
            iconDescription = "call btn",
            onClick = onCallClick,
            modifier = Modifier
                .constrainAs(card4) {
                    end.linkTo(parent.end, 8.dp)
                }
                .clickable { onCallClick() }
        )
        // Placed 4dp below the call button, plus its own 20dp top padding applied before
        // constrainAs. badgeCount is forwarded unchanged from ConfirmRideContent.
        SolvoZaIconButton(
            icon = SolvozaIcons.chat,
            backgroundTint = Color(0x1A4388FC),
            iconDescription = "chat btn",
            onClick =onChatClick,
            modifier = Modifier.padding(top = 20.dp).constrainAs(card5) {
                top.linkTo(card4.bottom, 4.dp)
                end.linkTo(parent.end, 8.dp)
            },
            badgeCount = badgeCount
        )
    }
}
