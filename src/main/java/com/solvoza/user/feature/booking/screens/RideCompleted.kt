/*
 * Shows the end-of-ride screen: a header with back and support actions, the amount to pay, a
 * scrollable driver card with star rating and feedback, and one bottom button that either sends
 * the rating or goes home. Rating, support and price-breakup state is read from
 * RideCompletedViewModel, and the user actions on this screen call back into it, so the screen
 * redraws from those state values instead of holding its own. The bottom button's label and
 * onSubmit test the same condition, so the label matches what a tap does. Two overlays hang on
 * view-model flags: the price breakup sheet over a scrim inside the layout, and the support screen
 * emitted after the layout, with a back handler that exists only while support is showing.
 */
package com.solvoza.user.feature.booking.screens

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.hilt.navigation.compose.hiltViewModel
import com.solvoza.user.core.ui.components.BackButton
import com.solvoza.user.core.ui.components.HorizontalDashedDivider
import com.solvoza.user.core.ui.components.SolvoZaButton
import com.solvoza.user.core.ui.components.SolvozaCoil
import com.solvoza.user.core.ui.components.Scrim
import com.solvoza.user.core.ui.icon.SolvozaIcons
import com.solvoza.user.core.ui.theme.SolvozaTheme
import com.solvoza.user.core.ui.theme.GothamFonts
import com.solvoza.user.core.ui.theme.ProximaFonts
import com.solvoza.user.feature.booking.components.SolvoZaIconButton
import com.solvoza.user.feature.booking.viewModel.RideCompletedViewModel
import com.valentinilk.shimmer.shimmer

/**
 * Draws the completed-ride screen from plain strings passed in by the caller plus the view model's
 * state. onClick serves both the header back button and the "Back to Home" path of the bottom
 * button. rideId is passed on to the rating submit and to the support screen. The other strings
 * are shown as given, with no parsing or formatting.
 */
@Composable
fun RideCompleted(
    driverName: String,
    vehicleName: String,
    price: String,
    avgRating: String,
    coupon: String,
    driverImage: String,
    bookingId: String,
    phone: String,
    rideId: Int,
    total:String,
    toPayString:String,
    onClick: () -> Unit,
    onClickFaq: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: RideCompletedViewModel = hiltViewModel()
) {
    // The back handler is composed only while support is open, so a system back press then closes
    // support instead of leaving the screen; otherwise back falls through to whatever handler sits
    // further out.
    if(viewModel.isSupportClicked.value) {
        BackHandler(enabled = true) {
            // The same call opens support from the header link and closes it here and from
            // SupportScreen's back action, so all three paths go through one view-model method.
            viewModel.onClickSupport()
        }
    }
    // Read while composing, because onCallDriver runs later inside a click lambda, where a
    // CompositionLocal cannot be read.
    val context = LocalContext.current
    ConstraintLayout(
        modifier = modifier
            .fillMaxSize()
            .background(color = Color(0xFFEDF4FF))
    ) {
        // Five references, one for each constrained block; details is a background panel only and
        // body scrolls inside the same vertical space.
        val (header,payment,body,details,actions) = createRefs()

        /* Header: back action, support link and greeting */
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    Color.White, RoundedCornerShape(
                        bottomStart = 20.dp, bottomEnd = 20.dp
                    )
                )
                .padding(16.dp)
                .statusBarsPadding()
                .constrainAs(header) {
                    // Only the top is linked, so the header takes its own wrapped height and
                    // everything below is chained off its bottom.
                    top.linkTo(parent.top)
                }
        ) {
            // SpaceBetween pushes the back button to the start edge and the support link to the
            // end edge.
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                BackButton(
                    onClick = onClick
                )

                Text(
                    text = "Need Support ?",
                    style = TextStyle(
                        color = Color(0xB20F1828),
                        fontSize = 16.sp,
                        fontFamily = ProximaFonts,
                        fontWeight = FontWeight(600),
                    ),modifier=Modifier.clickable {
                        // Tapping the text opens the support screen, which is emitted after this
                        // layout and, once open, arms the BackHandler above.
                        viewModel.onClickSupport()
                    }
                )
            }

            // The two padding calls add up, giving 8dp on each side and 8 + 18 = 26dp on top.
            Row(modifier= Modifier
                .fillMaxWidth()
                .padding(8.dp)
                .padding(top = 18.dp),
                horizontalArrangement = Arrangement.SpaceEvenly,verticalAlignment=Alignment.Top) {
                // An empty contentDescription leaves the image without a spoken label.
                Image(
                    painter = painterResource(SolvozaIcons.hand),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(4.dp)
                )

                // The 5dp spacer nudges the greeting texts down so they line up with the image
                // beside them.
                Column (verticalArrangement  = Arrangement.SpaceBetween ){
                    Spacer(modifier = Modifier.size(5.dp))
                    Text(
                        text = "Lovely!",
                        style = TextStyle(
                            color = Color(0xFFF98244),
                            fontSize = 22.sp,

                            fontWeight = FontWeight(500),
                            letterSpacing = 0.03.sp,
                        ),

                        )
                    Text(
                        text = "Awesome! you have completed your ride successfully, Have a great day.",
                        style = TextStyle(
                            color = Color(0xB20F1828),
                            fontSize = 16.sp,

                            fontWeight = FontWeight(400),

                            lineHeight = 20.8.sp,
                        ),
                    )
                }
            }
        }

        /* Amount to pay */
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(20.dp)
                .constrainAs(payment) {
                    // Chained under the header, so the row moves down when the header grows, for
                    // example with a taller status bar inset.
                    top.linkTo(header.bottom)
                },
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // Both the label and the info icon toggle the price breakup, so either gives the user
            // the same target.
            Row( verticalAlignment = Alignment.CenterVertically){
                Text(
                    text = toPayString,
                    style = TextStyle(
                        color = Color(0xB20F1828),
                        fontSize = 16.sp,
                        fontFamily = ProximaFonts,
                        fontWeight = FontWeight(600),
                    ),modifier=Modifier.clickable {
                        // TogglePriceBreakup(viewModel) yields a function that is called at once
                        // here; the same value is passed as the scrim's onDismiss without calling
                        // it.
                        TogglePriceBreakup(viewModel)()
                    }
                )

                Spacer(modifier = Modifier.size(5.dp))

                Icon(
                    imageVector = Icons.Outlined.Info,
                    contentDescription = "pay breakdown",
                    modifier = Modifier.clickable {
                        TogglePriceBreakup(viewModel)()
                    }
                )
            }

            Row( verticalAlignment = Alignment.CenterVertically ){
                Image(
                    painter = painterResource( SolvozaIcons.cash),
                    contentDescription = "cash icon",
                )

                Spacer(modifier = Modifier.size(5.dp))

                // The peso sign is only prefixed; a total of "150.00" shows as "₱ 150.00", with no
                // rounding or locale formatting.
                Text(
                    text = "₱ $total",
                    style = TextStyle(
                        color = Color(0xFF0F1828),
                        fontSize = 24.sp,
                        fontWeight = FontWeight(400),
                        fontFamily = ProximaFonts
                    )
                )
            }
        }


        // Declared before body, so it draws underneath it and gives the scrolling content a white
        // panel with rounded top corners.
        Box(
            modifier = Modifier
                .background(
                    color = Color.White, shape = RoundedCornerShape(
                        topStart = 20.dp,
                        topEnd = 20.dp
                    )
                )
                .constrainAs(details) {
                    // Top to payment and bottom to parent, with both dimensions set to
                    // fillToConstraints, stretches the panel over the full area below the payment
                    // row.
                    top.linkTo(payment.bottom)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    width = Dimension.fillToConstraints
                    height = Dimension.fillToConstraints
                }
        )

        /* Driver info */
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .constrainAs(body) {
                    // Pinned between the payment row and the button with fillToConstraints height,
                    // so the column gets exactly that gap and verticalScroll scrolls whatever does
                    // not fit.
                    top.linkTo(payment.bottom)
                    bottom.linkTo(actions.top)
                    height = Dimension.fillToConstraints
                }
        ) {
            // The call action is wrapped in a lambda so the phone number and context are captured
            // now and the dialer only opens on tap.
            DriverInfoItem(
                driverProfile = driverImage,
                driverName = driverName,
                rideNumber = bookingId,
                vehicleInfo = vehicleName,
                rating = avgRating,
                onClick = { onCallDriver(phone, context) },
                modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp)
            )
            Divider(
                modifier = Modifier.padding(
                    horizontal = 16.dp,
                    vertical = 16.dp
                )
            )

            // All rating inputs and selections come from the view model and every change goes back
            // to it, so the feedback section holds no state of its own.
            FeedbackAndRating(
                negativeFeedback = viewModel.negativeFeedBack.value,
                positiveFeedback = viewModel.positiveFeedback.value,
                selectedIndex = viewModel.selectedIndex.value,
                onOptionClick = { id ->
                    viewModel.onClickOption(
                        id
                    )
                },
                onStarClick = { rating, index ->
                    viewModel.onClickStar(
                        rating, if (index < 2) "NEGATIVE" else "POSITIVE"
                    )
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        color = Color.White
                    ),
                otherReason = viewModel.otherTextField.value,
                onValueChange = { newText -> viewModel.onChangeValue(newText) },
                starModel = viewModel.starModel.value,
                howWasYourRideTitle =  viewModel.staticFiles?.data?.firstOrNull()?.metadata?.howWasRideTitle?:"",
                howWasYourRideDesc =  viewModel.staticFiles?.data?.firstOrNull()?.metadata?.ratingFeedbackTitle?:"",

                )
        }

        /* Feedback Button */
        SolvoZaButton(
            text= if(!viewModel.ratingSubmitted.value&&viewModel.selectedIndex.value!=-1)"Submit" else "Back to Home",
            onClick = {onSubmit(viewModel, onClick, rideId)},
            modifier = Modifier
                .then(
                    if (viewModel.isSomethingLoading.value)
                        Modifier.shimmer()
                    else
                        Modifier
                )
                .constrainAs(actions) {
                    // Only the bottom is linked, so the button sits at the screen bottom and body
                    // ends at its top.
                    bottom.linkTo(parent.bottom)
                }
        )
        // The scrim comes first so the breakup sheet, declared after it, draws on top. Tapping the
        // scrim runs the same toggle as the label and icon.
        if(viewModel.showPriceBreakup.value){
            Scrim(
                visible = true,
                color = Color.Black.copy(alpha = 0.4f),
                onDismiss = TogglePriceBreakup(viewModel),
                modifier=Modifier.fillMaxSize()
            )
            AnimatedVisibility(
                visible =true,
                enter = slideInVertically(animationSpec = tween(500)){it,-> it },
                exit = slideOutVertically(animationSpec = tween(500)){it,->it}
            ){
                // Receives the raw strings; the sheet does no arithmetic, so the caller must
                // supply a total that fits the fare and coupon.
                PriceBreakupDialog(price , coupon,total)
            }
        }

    }
    // Emitted outside the ConstraintLayout, straight into the caller's layout, so where it lands
    // depends on that parent.
    if (viewModel.isSupportClicked.value){
        SupportScreen(
            onClickBack = {viewModel.onClickSupport() },
            rideId = rideId,
            onClickFaq = onClickFaq,
            onClickConnectUs =  {viewModel.onClickConnectUs()},
            isConnectUsClicked = viewModel.isConnectUsClicked.value

        )
    }

}


/**
 * Sends the rating while a star is chosen and nothing has been submitted yet; otherwise the button
 * reads "Back to Home" and leaves through onClick.
 */
private fun onSubmit(viewModel: RideCompletedViewModel, onClick: () -> Unit, rideId: Int) {
    if (!viewModel.ratingSubmitted.value && viewModel.selectedIndex.value != -1) {
        // rideId tells the view model which ride the rating belongs to.
        viewModel.onClickSubmit(rideId)
    } else {
        onClick()
    }
}

/**
 * Opens the phone dialer prefilled with the driver's number; ACTION_DIAL needs no call permission.
 */
private fun onCallDriver(phone: String, context: Context) {
    // If no app can handle the dial intent, the ActivityNotFoundException is caught and the tap
    // has no visible effect.
    try {
        context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
    } catch (e: ActivityNotFoundException) {
    }
}

/* Driver Info */
@Composable
private fun DriverInfoItem(
    driverProfile: String?,
    driverName: String,
    rideNumber: String,
    vehicleInfo: String,
    rating: String,
    onClick:()->Unit,
    modifier: Modifier = Modifier
) {
    // A nested constraint layout places the avatar, the rating badge, the name and vehicle column
    // and the call button relative to the avatar.
    ConstraintLayout(modifier = modifier.fillMaxWidth()) {
        val (idLabel,nameView,imageView,infoView,callView) = createRefs()
        // Anchored to the parent's top-start; the avatar is placed below it.
        Text(
                text = "Booking ID : $rideNumber",
                modifier = Modifier.constrainAs(idLabel) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                },
                style = TextStyle(
                    color = Color(0xFF6F747E),
                    fontSize = 16.sp,
                    fontWeight = FontWeight(500),
                    letterSpacing = 0.02.sp,
                       fontFamily = GothamFonts
                    )
            )

        // Placeholder, error and fallback all use the same profile icon, so a loading, failed or
        // missing image looks the same.
        SolvozaCoil(
            model = driverProfile,
            contentDescription = "",
            modifier = Modifier
                .size(size = 50.dp)
                .border(width = 1.dp, color = Color.LightGray, shape = CircleShape)
                .then(if (driverProfile == null) Modifier.padding(horizontal = 12.dp, vertical = 12.dp) else Modifier)
                .clip(shape = CircleShape)
                .constrainAs(imageView) {
                    top.linkTo(idLabel.bottom)
                    start.linkTo(parent.start)
                },
            placeholder = painterResource(SolvozaIcons.userProfileIcon),
            error = painterResource(SolvozaIcons.userProfileIcon),
            fallback = painterResource(SolvozaIcons.userProfileIcon),
            contentScale = ContentScale.FillBounds,

        )
        // A fixed 49 × 21dp pill with 5dp horizontal padding leaves 39dp for the star and the
        // rating text; a longer rating string has only that width.
        Box(
            modifier = Modifier
                .width(49.dp)
                .height(21.dp)
                .background(
                    color = Color(0xFF043A87),
                    shape = RoundedCornerShape(size = 22.dp)
                )
                .padding(start = 5.dp, top = 2.dp, end = 5.dp, bottom = 2.dp)
                .constrainAs(nameView) {
                    // Linking both start and end to the avatar centers the badge under it.
                    top.linkTo(imageView.bottom)
                    start.linkTo(imageView.start)
                    end.linkTo(imageView.end)
                }
        ) {
            Row (verticalAlignment=Alignment.Top){

                Icon(
                    imageVector = Icons.Filled.Star,
                    contentDescription = "",
                    tint = Color(0xFFFFC940)
                )

                Text(
                    text = rating,
                    style = TextStyle(
                        fontSize = 14.sp,
                        fontWeight = FontWeight(600),
                        color = Color(0xFFFFFFFF),
                        fontFamily = ProximaFonts
                    )
                )
            }

        }
        // Starts at the avatar's end with its top level with the avatar; the 12dp padding keeps
        // the text away from the image.
        Column( modifier = Modifier
            .padding(horizontal = 12.dp, vertical = 12.dp)
            .constrainAs(infoView) {
                top.linkTo(imageView.top)
                start.linkTo(imageView.end)
            }){
            Text(
                text = driverName,
                style = TextStyle(
                    color = Color(0xFF0F1828),
                    fontSize = 16.sp,
                    fontWeight = FontWeight(500),
                    letterSpacing = 0.02.sp,
                       fontFamily = GothamFonts
                )
            )
            Text(
                text = vehicleInfo,
                style = TextStyle(
                    color = Color(0xB20F1828),
                    fontSize = 14.sp,

                    fontWeight = FontWeight(400),
                        fontFamily= ProximaFonts,
                    lineHeight = 18.2.sp,
                )
            )
        }

        // Top and bottom linked to the avatar center the call button vertically on it; end links
        // to the parent's end edge.
        SolvoZaIconButton(
            icon = SolvozaIcons.call,
            backgroundTint = Color(0x1A4388FC),
            iconDescription = "",
            onClick = onClick,
            modifier = Modifier.constrainAs(callView) {
                top.linkTo(imageView.top)
                bottom.linkTo(imageView.bottom)
                end.linkTo(parent.end)
            }
        )
    }
}
/**
 * Draws the fare, coupon discount and total as a bottom-sheet style card; the strings come in
 * already formatted and are shown with a peso prefix.
 */
@Composable
internal fun PriceBreakupDialog(
    rideFare:String,
    coupon:String,
    total:String,
    modifier: Modifier =Modifier
) {
    // navigationBarsPadding keeps the rows above the system navigation bar when the sheet sits at
    // the screen bottom.
    Box( modifier= modifier
        .fillMaxWidth()
        .background(
            color = Color.White, shape = RoundedCornerShape(
                topStart = 12.dp,
                topEnd = 12.dp
            )
        ).navigationBarsPadding()){
        ConstraintLayout(
            modifier = modifier
                .fillMaxWidth()
                .background(
                    Color.White, RoundedCornerShape(
                        topStart = 12.dp,
                        topEnd = 12.dp,
                        bottomEnd = 0.dp,
                        bottomStart = 0.dp
                    )
                )
                .padding(16.dp),
        ) {
            // The rows are placed through a chain of links: fare above coupon, coupon above the
            // divider, total below the divider.
            val (divider, totalRow, fare, couponRow) = createRefs()

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .constrainAs(fare) {
                        // Only the bottom is linked, so the fare row stacks directly above the
                        // coupon row.
                        bottom.linkTo(couponRow.top)
                    },
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "Ride Fare",
                    style = TextStyle(
                        color = Color(0xB20F1828),
                        fontSize = 16.sp,
                        fontFamily = ProximaFonts,
                        lineHeight = 20.8.sp,
                        fontWeight = FontWeight(400),
                    )
                )
                Text(
                    text = "₱ $rideFare",
                    style = TextStyle(
                        fontSize = 18.sp,
                        fontFamily = ProximaFonts,
                        fontWeight = FontWeight(400),
                        color = Color(0xFF0F1828),
                        textAlign = TextAlign.Right,
                    )
                )
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .constrainAs(couponRow) {
                        bottom.linkTo(divider.top)
                    },
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "Coupon Discount",
                    style = TextStyle(
                        color = Color(0xB20F1828),
                        fontSize = 16.sp,
                        fontFamily = ProximaFonts,
                        lineHeight = 20.8.sp,
                        fontWeight = FontWeight(400),
                    )
                )
                // The coupon is shown as a deduction: "20" becomes "-₱ 20". Its sign is not
                // checked.
                Text(
                    text = "-₱ $coupon",
                    style = TextStyle(
                        fontSize = 18.sp,
                        fontFamily = ProximaFonts,
                        fontWeight = FontWeight(400),
                        color = Color(0xFF0F1828),
                        textAlign = TextAlign.Right
                    )
                )
            }
            HorizontalDashedDivider(
                modifier = Modifier
                    .fillMaxWidth()
                    .constrainAs(divider) {
                        // The divider's top is linked to the coupon row's bottom while the coupon
                        // row's bottom is linked to the divider's top, which ties the two together
                        // at one edge.
                        top.linkTo(couponRow.bottom)
                    },
                color = SolvozaTheme.colors.secondaryText
            )
            Row (modifier =  Modifier
                .fillMaxWidth()
                .constrainAs(totalRow) {
                    // The total row hangs below the divider, ending the stack.
                    top.linkTo(divider.bottom)
                }
                ,
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically){
                Text(
                    text = "Total",
                    style = TextStyle(
                        fontSize = 18.sp,
                        fontFamily = ProximaFonts,
                        fontWeight = FontWeight(600),
                        color = Color(0xFF0F1828),

                        lineHeight = 23.sp,
                    )
                )
                Text(
                    text = "₱ $total",
                    style = TextStyle(
                        fontSize = 24.sp,
                        fontFamily = ProximaFonts,
                        fontWeight = FontWeight(600),
                        color = Color(0xFF0F1828),
                        textAlign = TextAlign.Right
                    )
                )
            }
        }
    }

}
