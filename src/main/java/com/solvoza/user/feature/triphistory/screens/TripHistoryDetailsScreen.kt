/*
 * Shows the details of one ride, looked up by id through the injected view model, which holds
 * every value shown here as observable state. A one-time effect loads the ride, and each
 * recomposition formats its UTC creation time into local date and time strings and picks status
 * colours. These feed a single BookingInfo row inside a scrolling Scaffold. The support sheet and
 * the rating overlay are drawn after the Scaffold, so they sit on top of it, and they appear only
 * while their view-model flags are true. A second effect reloads the ride once a rating has been
 * submitted.
 */
package com.solvoza.user.feature.triphistory.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel
import com.solvoza.user.core.ui.components.Scrim
import com.solvoza.user.core.ui.theme.dmSans
import com.solvoza.user.core.ui.theme.onPrimary
import com.solvoza.user.feature.booking.screens.FeedbackAndRating
import com.solvoza.user.feature.booking.screens.SupportScreen
import com.solvoza.user.feature.triphistory.TripHistoryViewModel
import com.solvoza.user.feature.triphistory.status.TripStatus
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.TextButton
import androidx.compose.material3.Divider
import androidx.compose.ui.res.painterResource
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.constraintlayout.compose.Dimension
import com.solvoza.user.core.ui.components.HorizontalDashedDivider
import com.solvoza.user.core.ui.icon.SolvozaIcons
import com.solvoza.user.core.ui.theme.SolvozaTheme
import com.solvoza.user.core.ui.theme.GothamFonts
import com.solvoza.user.core.ui.theme.ProximaFonts
import com.valentinilk.shimmer.shimmer
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.filled.Star
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import com.solvoza.user.core.ui.components.SolvozaCoil
import com.valentinilk.shimmer.ShimmerBounds
import com.valentinilk.shimmer.rememberShimmer
import androidx.compose.foundation.layout.Box
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.style.TextOverflow
import com.solvoza.user.core.ui.theme.brandBlue

/*
 * Trip details: loads the ride, formats its creation time and status colours,
 * and shows the app bar, the body, the support sheet and the rating sheet.
 */

@Composable
fun TripHistoryDetailScreen(
    id:Int,
    onBackClick:()->Unit,
    onClickFaq: () -> Unit,
    onClickReceipt:(rideId:String,token:String)->Unit,
    viewModel: TripHistoryViewModel = hiltViewModel()
) {
    // The flag is raised just before the call to getRideById and lowered right after it, so
    // BookingInfo sees it as true only while that call runs.
    var isDataLoading by remember { mutableStateOf(false) }
    val context= LocalContext.current
    // The constant key runs this once when the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(true) {
        isDataLoading = true
        viewModel.getRideById(id)
        isDataLoading=false
    }
    // The input must match exactly, with six fractional-second digits and a literal Z, or
    // LocalDateTime.parse throws.
    val formatterInput = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'")
    val formatterDate = DateTimeFormatter.ofPattern("dd/MM/yy")
    // The pattern uses a 12-hour clock with a marker, so a local 18:05 becomes "06:05 PM".
    val formatterTime = DateTimeFormatter.ofPattern("hh:mm a")
    // createdAt is stored in UTC; show it in the device's zone
    val dateTime = viewModel.createdAt.value?.let { LocalDateTime.parse(it, formatterInput) }?.atZone(ZoneId.of("UTC"))?.withZoneSameInstant(ZoneId.systemDefault());
    // When createdAt is null, both strings are null and reach BookingInfo as empty text.
    val dateTimeString = dateTime?.format(formatterDate)
    val timeString = dateTime?.format(formatterTime)
    // The status string is compared against each TripStatus value, and any status not listed falls
    // to the else branch. Requested and Completed share one colour pair.
    val statusBg = when (viewModel.rideStatus.value) {
        TripStatus.Cancelled.status -> Color(0x1CF1554C)
        TripStatus.Requested.status -> Color(0x1C009D0F)
        TripStatus.Completed.status -> Color(0x1C009D0F)
        TripStatus.Ongoing.status -> Color(0x1C043A87)
        else -> Color(0x1C043A87)
    }
    // This gives the matching foreground colour for the same status, chosen the same way as the
    // background above.
    val statusText = when (viewModel.rideStatus.value) {
        TripStatus.Cancelled.status -> Color(0xFFF1554C)
        TripStatus.Requested.status -> Color(0xFF009D0F)
        TripStatus.Completed.status -> Color(0xFF009D0F)
        TripStatus.Ongoing.status -> Color(0xFF043A87)
        else -> Color(0xFF043A87)

    }
    // Zero insets keep the Scaffold from padding for the system bars, so innerPadding only
    // accounts for the top bar.
    val windowInsets= WindowInsets(0,0,0,0)
    Scaffold(
        topBar = {  CenterAlignedTopAppBar(
            title = {
               Text(text = "Trip details",
                   fontFamily = dmSans,
                   fontWeight = FontWeight.Medium,
                   fontSize = 16.sp,
                   color= Color.Black)
            },

            colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
                containerColor = Color.White
            ),
            navigationIcon = {
                IconButton(onClick = onBackClick) {
                    Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null)
                }
               })},
        bottomBar = {
            SupportNav(
                onSupportClick = SupportClickAction(viewModel),
                onReceiptClick = ReceiptClickAction(viewModel, onClickReceipt, context)
            )
        },
        containerColor = Color(0xFFEDF4FF),
        contentWindowInsets = windowInsets
    ) {
        // Padding is applied before verticalScroll, so the scrolling area starts below the app bar
        // rather than scrolling under it.
        innerPadding->
        ConstraintLayout(
            modifier = Modifier.fillMaxSize()
                .padding(innerPadding)
                .verticalScroll(rememberScrollState())
        ) {
            // BookingInfo is pinned to the parent's top. A null booking id or
            // status is passed as empty text.
            val (bookingInfo, driverInfo, tripInfo, priceInfo) = createRefs()
            BookingInfo(
                viewModel.bookingId.value ?: "",
                dateTimeString ?: "",
                timeString ?: "",
                viewModel.rideStatus.value ?: "",
                Modifier.constrainAs(bookingInfo) { top.linkTo(parent.top) },
                isDataLoading,
                statusBg,
                statusText
            )
            // The driver card is left out when the ride has no driver details.
            if (!viewModel.isDriverDetailsNull.value) {
                DriverInfo(
                    viewModel.driverImage.value,
                    viewModel.driverName.value,
                    viewModel.vehicleName.value,
                    viewModel.vehicleNumber.value,
                    viewModel.driverRating.value ?: 0.0,
                    isDataLoading,
                    viewModel.carColor.value,
                    viewModel.model.value,
                    Modifier.constrainAs(driverInfo, BookingInfoConstraints(bookingInfo))
                )
            }
            TripLocationInfo(
                viewModel.fromAdd.value ?: "",
                viewModel.toAdd.value ?: "",
                viewModel.stopAdd.value,
                isDataLoading,
                Modifier.constrainAs(tripInfo, DriverInfoConstraints(viewModel, driverInfo, bookingInfo))
            )
            PriceBreakDown(
                viewModel.rideFare.value ?: "",
                viewModel.coupon.value ?: "",
                viewModel.total.value ?: "",
                viewModel.rating.value ?: "",
                viewModel.paymentMethod.value ?: "",
                viewModel.rideStatus.value ?: "",
                isDataLoading,
                RatingToggleAction(viewModel),
                Modifier.constrainAs(priceInfo, TripInfoConstraints(tripInfo))
            )
            }

    }

    // The sheet's open and connect-us states both live in the view model, and its callbacks only
    // forward to it. When the ride id is not yet known, 0 is passed.
    if(viewModel.isSupportClicked.value){
        SupportScreen(onClickBack = {
            viewModel.onClickSupport()
        }, rideId = viewModel.rideId.value ?: 0, onClickFaq = onClickFaq, onClickConnectUs = {
            viewModel.onClickConnectUs()
        }, isConnectUsClicked = viewModel.connectUsClicked.value)
    }
    // The overlay is a half-transparent scrim with the rating card centred above it.
    if(viewModel.isRatingClicked.value){
        Scrim(
            visible = true,
            color = Color.Black.copy(alpha = 0.5f),
            onDismiss = {
                viewModel.isRatingClicked.value=!viewModel.isRatingClicked.value
            },
            modifier = Modifier.fillMaxSize()
        )
        Column(modifier =Modifier.fillMaxSize(), verticalArrangement = Arrangement.Center,

            horizontalAlignment = Alignment.CenterHorizontally) {
            // Star taps are labelled by _starsLength: a value of 1 sends "NEGATIVE", and a value
            // of 2 or more sends "POSITIVE". Submitting uses the screen's id, not the loaded ride
            // id.
            FeedbackAndRating(
                negativeFeedback = viewModel.negativeFeedBack.value,
                positiveFeedback = viewModel.positiveFeedback.value,
                selectedIndex = viewModel.selectedIndex.value,
                onStarClick = { _index,_starsLength-> viewModel.onClickStar(_index,if(_starsLength<2)"NEGATIVE" else "POSITIVE") },
                onOptionClick = {
                    viewModel.onClickOption(it)
                },
                modifier = Modifier
                    .wrapContentSize()
                    .padding(horizontal = 24.dp)
                    .background(
                        color = onPrimary,
                        shape = RoundedCornerShape(24.dp)
                    )
                    .padding(24.dp),
                otherReason = viewModel.otherTextField.value ?: "",
                onValueChange = {
                    viewModel.onChangeValue(it)
                },
                showButton = true,
                onClickButton = {viewModel.onClickSubmit(id)},
                starModel = viewModel.starModel.value,
                howWasYourRideTitle = viewModel.staticFiles?.data?.get(0)?.metadata?.ratingFeedbackTitle?:"",
                howWasYourRideDesc = viewModel.staticFiles?.data?.get(0)?.metadata?.howWasRideTitle?:""

            )
        }

    }
    // Keyed on ratingSubmitted, this effect restarts whenever that value changes, but it reloads
    // the ride only when the value is true. If the value is already true on first composition, the
    // ride loads here as well as in the first effect.
    LaunchedEffect(viewModel.ratingSubmitted.value) {
       if(viewModel.ratingSubmitted.value){
           viewModel.getRideById(id)

       }
    }


}

/*
 * Draws a trip-details action bar. SupportNav lays out two icon-and-label
 * text buttons, Support and Receipt, split by a thin vertical divider, and passes each click to
 * the matching callback. It holds no state of its own.
 */
/**
 * The caller's modifier comes first in the chain, so anything it sets is applied before the full
 * width, white background and vertical padding added here.
 */
@Composable
fun SupportNav(
    onSupportClick: () -> Unit,
    onReceiptClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // SpaceEvenly leaves equal gaps around both buttons and the divider, which keeps the divider
    // centered between them.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(vertical = 12.dp),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        TextButton(onClick = onSupportClick, content = {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Both icons use the same fixed 14 by 15 dp size and tint, so the two buttons look
                // alike.
                Icon(
                    painter = painterResource(id = R.drawable.ic_support),
                    contentDescription = null,
                    tint = brandBlue,
                    modifier = Modifier
                        .width(14.dp)
                        .height(15.dp)
                )
                Spacer(modifier = Modifier.width(6.dp))
                TripHistoryDetailsSlots.supportLabel(this)
            }
        })
        // The explicit 1 dp width and 43 dp height make the divider vertical. The 4 dp padding
        // comes after the height, so the visible line is 35 dp tall.
        Divider(
            modifier = Modifier
                .height(43.dp)
                .width(1.dp)
                .padding(vertical = 4.dp),
            color = Color(0xFFE3E7EF)
        )
        // This button matches the Support button and differs only in its callback, icon and label.
        TextButton(onClick = onReceiptClick, content = {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_receipt),
                    contentDescription = null,
                    tint = brandBlue,
                    modifier = Modifier
                        .width(14.dp)
                        .height(15.dp)
                )
                Spacer(modifier = Modifier.width(6.dp))
                TripHistoryDetailsSlots.receiptLabel(this)
            }
        })
    }
}

/*
 * Renders a trip's price summary as a white, padded ConstraintLayout: ride fare, coupon discount,
 * a dashed divider, the total with a payment icon and, for completed trips only, the rider's
 * rating. Rows are chained top to bottom by constraint references rather than a Column, so each
 * row's position depends on the one above it. The rating value picks both an icon and a label, and
 * the label also decides whether tapping the icon fires onClickRating. While showShimmer is true,
 * the amount fields and rating icon show a shimmer placeholder instead of plain text.
 */
// Lays out the fare, coupon, total and rating rows of a trip.
@Composable
private fun PriceBreakDown(
    rideFare: String,
    coupon: String,
    total: String,
    rate: String,
    paymentMethod:String,
    status: String,
    showShimmer: Boolean,
    onClickRating: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Only the exact strings "1" to "5" match, so a rate such as "4.0", "" or "0" falls to the
    // unrated icon.
    val ratingImages = when (rate) {
        "1" -> {
            SolvozaIcons.veryBadStar
        }
        "2" -> {
            SolvozaIcons.badStar
        }
        "3" -> {
            SolvozaIcons.goodStar
        }
        "4" -> {
            SolvozaIcons.veryGoodStar
        }
        "5" -> {
            SolvozaIcons.excellentStar
        }
        else -> {
            SolvozaIcons.unratedStar
        }
    }

    // Uses the same keys as ratingImages so icon and label always agree; any unmatched rate yields
    // "No Rated", which the click handler below checks for.
    val ratingText = when (rate) {
        "1" -> {
            "Very Bad"
        }
        "2" -> {
            "Bad"
        }
        "3" -> {
            "Good"
        }
        "4" -> {
            "Very Good"
        }
        "5" -> {
            "Excellent"
        }
        else -> {
            "No Rated"
        }
    }

    // Any caller modifier is applied first, then full width, white background and 16.dp padding,
    // so callers cannot override these three.
    ConstraintLayout(modifier = modifier
        .fillMaxWidth()
        .background(color = Color.White)
        .padding(16.dp)) {
        // refSubtotal is bound to the dashed divider, not to a subtotal row; refRating is the
        // "Your rating" label.
        val (refSubtotal, refTotalRow, refFare, refCouponRow, refRating, refRatingImg, refRatingText) = createRefs()
        // The fare row is the top anchor; every later row hangs off its bottom, directly or
        // through the rows between.
        Row(modifier = Modifier
            .fillMaxWidth()
            .constrainAs(refFare) {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            width = Dimension.matchParent
        }, horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
            Text(text = "Ride Fare", style = TextStyle(
                color = Color(2987333672),
                fontSize = 16.sp,
                fontWeight = FontWeight(400),
                fontFamily = ProximaFonts,
                lineHeight = 20.8.sp))
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
                Text(text = "₱ ", style = TextStyle(
                    color = Color(4279179304),
                    fontSize = 18.sp,
                    fontWeight = FontWeight(400),
                    fontFamily = ProximaFonts,
                    textAlign = TextAlign.Right))
                // When shimmering, the amount is forced to 30.dp wide with a light gray background
                // so the placeholder has a fixed, visible size.
                Text(
                    text = rideFare,
                    modifier = if (showShimmer) Modifier
                        .width(30.dp)
                        .shimmer()
                        .background(Color.LightGray)
                    else Modifier,
                    style = TextStyle(
                        color = Color(4279179304),
                        fontSize = 18.sp,
                        fontWeight = FontWeight(400),
                        fontFamily = ProximaFonts,
                        textAlign = TextAlign.Right
                    ))
            }
        }
        // Linked to refFare.bottom; removing the fare row would require re-anchoring this row to
        // the parent top.
        Row(modifier = Modifier
            .fillMaxWidth()
            .constrainAs(refCouponRow) {
            top.linkTo(refFare.bottom)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            width = Dimension.matchParent
        }, horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
            Text(text = "Coupon Discount", style = TextStyle(
                color = Color(2987333672),
                fontSize = 16.sp,
                fontWeight = FontWeight(400),
                fontFamily = ProximaFonts,
                lineHeight = 20.8.sp))
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
                // The minus sign is a separate literal, so coupon is expected without its own
                // sign, e.g. "20.00" shows as "- 20.00".
                Text(text = "- ", style = TextStyle(
                    color = Color(4279179304),
                    fontSize = 18.sp,
                    fontWeight = FontWeight(400),
                    fontFamily = ProximaFonts,
                    textAlign = TextAlign.Right))
                Text(
                    text = coupon,
                    modifier = if (showShimmer) Modifier
                        .width(30.dp)
                        .shimmer()
                        .background(Color.LightGray)
                    else Modifier,
                    style = TextStyle(
                        color = Color(4279179304),
                        fontSize = 18.sp,
                        fontWeight = FontWeight(400),
                        fontFamily = ProximaFonts,
                        textAlign = TextAlign.Right
                    ))
            }
        }

        // Sits between the coupon row and the total row; the total row's top links to this
        // divider's bottom.
        HorizontalDashedDivider(Modifier
            .fillMaxWidth()
            .constrainAs(refSubtotal) {
            top.linkTo(refCouponRow.bottom)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            width = Dimension.matchParent
        }, color = SolvozaTheme.colors.secondaryText)

        // Total row is the last row that always renders; the rating block links to its bottom only
        // when the trip is completed.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .constrainAs(refTotalRow) {
                top.linkTo(refSubtotal.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                width = Dimension.matchParent
            }, horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
            // Status is matched case-insensitively, so "Completed" gives "Total (Paid)"; any other
            // status leaves "Total " with a trailing space.
            Text(text = "Total ${if (status.equals("completed",true)) "(Paid)" else ""}", style = TextStyle(
                color = Color(4279179304),
                fontSize = 18.sp,
                fontWeight = FontWeight(600),
                fontFamily = ProximaFonts,
                lineHeight = 23.sp))
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
                // Case-insensitive match on payment method, e.g. "CASH" picks the cash icon;
                // anything else passes null.
                val icon = when{
                    paymentMethod.equals("cash",true) -> SolvozaIcons.cash
                    paymentMethod.equals("card",true) -> SolvozaIcons.card
                    else -> null
                }
                // Total and the shimmer flag go to PaymentIcon along with the icon, so its amount
                // placeholder follows the same loading state as the rows above.
                PaymentIcon(icon, total, showShimmer)
            }
        }

        // The whole rating block, including its clickable icon, is composed only for completed
        // trips, so onClickRating cannot fire otherwise.
        if (status.equals("completed", true)) {

            Text(text = "Your rating", modifier = Modifier.constrainAs(refRating) {
                top.linkTo(refTotalRow.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                width = Dimension.wrapContent
            }, style = TextStyle(
                color = Color(4279179304),
                fontSize = 16.sp,
                fontWeight = FontWeight(500),
                fontFamily = GothamFonts,
                letterSpacing = 0.02.sp))

            // Bottom-aligned with the rating icon and placed between the parent start and the
            // icon's start with a 4.dp gap, so it sits to the left of the icon.
            Text(text = ratingText, modifier = Modifier.constrainAs(refRatingText) {
                bottom.linkTo(refRatingImg.bottom)
                start.linkTo(parent.start)
                end.linkTo(refRatingImg.start, margin = 4.dp)
                width = Dimension.wrapContent
            }, style = TextStyle(
                color = Color.Black,
                fontSize = 12.sp,
                fontWeight = FontWeight(600),
                fontFamily = ProximaFonts,
                textAlign = TextAlign.Right,
                lineHeight = 15.6.sp))

            // Unlike the amount texts, the icon gets shimmer without a gray background or fixed
            // width, and shimmer is applied before constrainAs in the chain.
            Image(
                painter = painterResource(id = ratingImages), contentDescription = "", modifier = Modifier
                    .then(if (showShimmer) Modifier.shimmer() else Modifier)
                    .constrainAs(refRatingImg) {
                        top.linkTo(refRating.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        width = Dimension.wrapContent
                    }
                    // Only an unrated ride ("No Rated") can be rated from here.
                    .clickable(onClick = RatingClickAction(ratingText, onClickRating)))

        }

    }
}

/*
 * Renders the driver-and-vehicle card for trip history details. A ConstraintLayout places a
 * circular profile photo, the driver name, two lines of vehicle facts and a star rating badge.
 * Every value comes from the parameters, and null strings show as empty text. When showShimmer is
 * true, each element gets the same shimmer animation and a light-gray fill, so the card works as
 * its own loading skeleton without a separate placeholder layout.
 */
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
            model = driverProfile,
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

/*
 * Draws one trip-history booking card: the booking id on top, a date and time row beneath it, and
 * a ride status badge at the top right. Everything sits in a single ConstraintLayout. When
 * showShimmer is true, each value text becomes a fixed-width animated placeholder. All
 * placeholders are driven by the one shimmer created at the top of the composable.
 */
// Booking info card: a constraint layout with the booking id, the date and
// time row, and the ride status badge.
@Composable
private fun BookingInfo(
    bookingId: String,
    date: String,
    time: String,
    rideStatus: String,
    modifier: Modifier = Modifier,
    showShimmer: Boolean = false,
    statusTint :Color=Color(0x1C043A87),
    statusTextColor :Color=Color(0xFF043A87),
) {
    // One remembered shimmer is reused by every placeholder below, so they animate together; the
    // Window bounds give all of them a single shared area for the effect.
    val shimmer = rememberShimmer(shimmerBounds = ShimmerBounds.Window)

    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(16.dp)

    ) {
        // Each child is tied to one of these three references through constrainAs; the date row
        // then positions itself against bookingIdRef.
        val (bookingIdRef, dateRowRef, statusRef) = createRefs()

        // ===== Row: Booking ID (top-left) =====
        Row(
            modifier = Modifier.constrainAs(bookingIdRef) {
                // The booking id row is pinned to the top-start corner and is the anchor for the
                // date row.
                top.linkTo(parent.top)
                start.linkTo(parent.start)
            }
        ) {
            Text(
                text = "Booking ID : ",
                style = TextStyle(
                    color = Color(0xFF043A87),
                    fontSize = 18.sp,
                    fontWeight = FontWeight(600),
                    fontFamily = ProximaFonts,
                    lineHeight = 23.sp,
                ),
            )


            // While loading, the text gets a fixed 100dp gray box so the placeholder keeps its
            // size even when bookingId is empty. Because shimmer comes before background in the
            // chain, the gray fill is drawn inside the shimmer effect. Otherwise a bare Modifier
            // lets the text size to its content.
            Text(
                text = bookingId,
                style = TextStyle(
                    color = Color(0xFF043A87),
                    fontSize = 18.sp,
                    fontWeight = FontWeight(600),
                    fontFamily = ProximaFonts,
                    lineHeight = 23.sp,
                ),
                modifier = if (showShimmer) Modifier
                    .width(100.dp)
                    .shimmer(shimmer)
                    .background(Color.LightGray) else Modifier
            )
        }

        // ===== Row: Date • Time (below Booking ID) =====
        Row(
            modifier = Modifier
                .padding(top = 4.dp)
                .constrainAs(dateRowRef) {
                    // The padding is applied before constrainAs, so it becomes a 4dp gap between
                    // this row and the bottom of the booking id row; the row also shares the id
                    // row's left edge.
                    top.linkTo(bookingIdRef.bottom)
                    start.linkTo(bookingIdRef.start)
                },
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(5.dp, Alignment.Start),
        ) {
            // The date and time placeholders are each 90dp wide, narrower than the 100dp used for
            // the booking id.
            Text(
                text = date,
                style = TextStyle(
                    color = Color(0xB20F1828),
                    fontSize = 15.sp,
                    fontWeight = FontWeight(400),
                    fontFamily = ProximaFonts,
                    lineHeight = 20.sp,
                ),
                modifier = if (showShimmer) Modifier
                    .width(90.dp)
                    .shimmer(shimmer)
                    .background(Color.LightGray) else Modifier
            )
            // The dot separates date and time; spacedBy adds 5dp on each side of it.
            Icon(painterResource(SolvozaIcons.dot), "dot")
            Text(
                text = time,
                style = TextStyle(
                    color = Color(0xB20F1828),
                    fontSize = 15.sp,
                    fontWeight = FontWeight(400),
                    fontFamily = ProximaFonts,
                    lineHeight = 20.sp,
                ),
                modifier = if (showShimmer) Modifier
                    .width(90.dp)
                    .shimmer(shimmer)
                    .background(Color.LightGray) else Modifier
            )
        }

        // ===== Ride Status Badge (top-right) =====
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier
                .background(statusTint, RoundedCornerShape(12.dp))
                .padding(8.dp, 5.dp, 8.dp, 5.dp)
                .constrainAs(statusRef) {
                    // The badge is anchored to the parent's top-end corner, independent of the
                    // other two rows.
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                }
        ) {
            // While loading, the placeholder is clipped to the badge's 12dp corners and filled
            // with statusTint, so it blends with the badge background rather than showing gray.
            Text(
                text = rideStatus,
                style = TextStyle(
                    color = statusTextColor,
                    fontSize = 14.sp,
                    fontWeight = FontWeight(600),
                    fontFamily = ProximaFonts,
                    textAlign = TextAlign.Right,
                ),
                modifier = if (showShimmer) Modifier
                    .width(50.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .shimmer(shimmer)
                    .background(statusTint) else Modifier
            )
        }
    }
}

/*
 * Renders a trip's route as two side-by-side columns: markers on the left and address texts on the
 * right. The optional stop adds an extra marker, text and separator only when it is non-null and
 * non-empty. The same check guards both columns so they gain or lose the stop together. When
 * showShimmer is true, each address text gets a grey shimmering box behind it as a loading
 * placeholder. The text itself is still drawn with whatever strings are passed in.
 */
/**
 * Draws the trip location block: a title, the pickup and drop-off texts with
 * their icons, and an optional stop, with shimmer placeholders when loading.
 */
@Composable
private fun TripLocationInfo(
    fromAdd: String,
    toAdd: String,
    stop: String?,
    showShimmer: Boolean,
    modifier: Modifier = Modifier
) {
    // Background comes before padding in the chain, so the white fill covers the whole block,
    // including the 20dp inset around the content.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The heading is fixed text, not a parameter, and is drawn in the same dark colour that
        // the address texts use at reduced alpha.
        Text(
            text = "Trip Location",
            style = TextStyle(
                fontSize = 16.sp,
                fontFamily = GothamFonts,
                fontWeight = FontWeight(500),
                color = Color(0xFF0F1828),
                letterSpacing = 0.02.sp,
            )
        )
        // CenterVertically lines the marker column up against the text column. That alignment only
        // holds while both columns have matching entries.
        Row(modifier = Modifier.padding(top = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start) {
            // Markers run top to bottom: start logo, connector, drop-off marker, then optionally a
            // second connector and a stop marker. Drop-off therefore comes second here, even
            // though the right-hand column shows the stop text before the drop-off text.
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(id = SolvozaIcons.appLogoWithBg),
                    contentDescription = "",
                    modifier = Modifier
                        .size(20.dp)

                )
                // A 30dp by 3dp Divider is drawn as a short vertical orange bar that links two
                // markers. The rounded clip is applied after sizing, so its corners are cut from
                // that 3dp-wide box.
                Divider(modifier = Modifier
                    .height(30.dp)
                    .width(3.dp)
                    .clip(RoundedCornerShape(10.dp)), color = Color(0xFFF98244))
                // This marker sits beside the second text row. Without a stop, that row is the
                // drop-off address.
                Image(
                    painter = painterResource(id = SolvozaIcons.orangeRect),
                    contentDescription = "",
                    modifier = Modifier
                        .size(20.dp)
                )
                // The same isNullOrEmpty test appears again in the text column. Both must change
                // together or the markers and texts fall out of step.
                if (!stop.isNullOrEmpty()){
                    Divider(modifier = Modifier
                        .height(30.dp)
                        .width(3.dp)
                        .clip(RoundedCornerShape(10.dp)), color = Color(0xFFF98244))
                    Image(
                        painter = painterResource(id = SolvozaIcons.orangeRect),
                        contentDescription = "",
                        modifier = Modifier
                            .size(20.dp)
                    )
                }
            }
            // The horizontal 8dp padding keeps the addresses away from the markers and the block
            // edge. Each row below is a single line, ellipsized when too long.
            Column(modifier = Modifier.padding(start = 8.dp, end = 8.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start) {

                // Modifier order decides the placeholder shape. The 20dp padding insets the grey
                // shimmering box, and the trailing 24dp padding sits inside that box, insetting
                // the text further. For example, 20 plus 24 puts the text 44dp in from each side
                // of its slot.
                Text(text = fromAdd,
                    modifier = Modifier
                        .fillMaxWidth()

                        .then(
                            if (showShimmer) Modifier.width(90.dp)
                                .padding(horizontal =20.dp).shimmer().background(Color.LightGray)
                            else Modifier
                     )
                          .padding(horizontal = 24.dp),overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = TextStyle(fontSize = 15.sp,
                    lineHeight = 20.sp,
                    fontFamily = ProximaFonts,
                    fontWeight = FontWeight(400),
                    color = Color(0xB20F1828)
                    ))

                // The light-grey tinted curved image, stretched to full width, separates each
                // address from the next one.
                Image(
                    painter = painterResource(id = SolvozaIcons.curvedDivider),
                    contentDescription = "",
                    modifier = Modifier
                        .fillMaxWidth(),
                    colorFilter = ColorFilter.tint(Color.LightGray)
                )
                if (!stop.isNullOrEmpty()){
                    // Unlike the other two texts, this one has no fillMaxWidth. Its shimmer box is
                    // therefore sized by the 90dp width rather than by the full column.
                    Text(text = stop,
                        modifier = Modifier
                            .then(
                                if (showShimmer) Modifier.width(90.dp)
                                    .padding(horizontal =20.dp).shimmer().background(Color.LightGray)
                                else Modifier
                            )
                            .padding(horizontal = 24.dp),overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = TextStyle(fontSize = 15.sp,
                            lineHeight = 20.sp,
                            fontFamily = ProximaFonts,
                            fontWeight = FontWeight(400),
                            color = Color(0xB20F1828)
                        )
                    )
                    // This separator is drawn only when a stop exists, so it never appears below
                    // the final address.
                    Image(
                        painter = painterResource(id = SolvozaIcons.curvedDivider),
                        contentDescription = "",
                        modifier = Modifier
                            .fillMaxWidth(),
                        colorFilter = ColorFilter.tint(Color.LightGray)
                    )
                }
                // The drop-off placeholder has no width limit, so its grey box spans the full
                // column minus the 20dp padding on each side.
                Text(text = toAdd,
                    modifier = Modifier
                        .fillMaxWidth()
                        .then(
                            if (showShimmer) Modifier
                                .padding(horizontal = 20.dp).shimmer().background(Color.LightGray)
                            else Modifier
                        )
                        .padding(horizontal = 24.dp),overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = TextStyle(fontSize = 15.sp,
                    lineHeight = 20.sp,
                    fontFamily = ProximaFonts,
                    fontWeight = FontWeight(400),
                    color = Color(0xB20F1828)))

            }

        }

    }
}

/*
 * Builds one composable row that pairs an optional drawable resource with a peso-prefixed amount,
 * and the caller's flag switches the amount into a loading placeholder.
 */
// Lays out an optional icon beside the peso total, with a shimmer placeholder while loading.
@Composable
fun PaymentIcon(icon: Int?, total: String, showShimmer: Boolean) {
    // Centering vertically lines up the 32dp image with the 24sp text even though their heights
    // differ.
    Row(
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null icon adds no Image, so the text's 10dp start padding is then the only leading
        // space.
        if (icon != null) {
            Image(
                painter = painterResource(id = icon),
                contentDescription = "",
                modifier = Modifier.size(32.dp)
            )
        }

        // The amount is shown exactly as passed, so the caller must format it first; "120.00"
        // appears as "₱120.00".
        Text(
            text = "₱" + total,
            modifier = Modifier
                .padding(start = 10.dp)
                .run{
                    // Padding is applied before this block, so it stays outside the grey area;
                    // while loading, the text is squeezed to 30dp over a light grey background
                    // that the shimmer animates.
                    if(showShimmer)
                        this
                            .width(30.dp)
                            .shimmer()
                            .background(Color.LightGray)
                    else
                        this
                },
            style = TextStyle(
                fontSize = 24.sp,
                fontFamily = ProximaFonts,
                fontWeight = FontWeight(600),
                color = Color(0xFF0F1828),
                textAlign = TextAlign.Right,
            )
        )
    }
}
