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
        else -> Color(0x1C043A87)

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
            // BookingInfo is the only child and is pinned to the parent's top. A null ride id or
            // status is passed as empty text.
            val bookingInfo = createRef()
            BookingInfo(
                viewModel.rideId.value?.toString() ?: "",
                dateTimeString ?: "",
                timeString ?: "",
                viewModel.rideStatus.value ?: "",
                Modifier.constrainAs(bookingInfo) { top.linkTo(parent.top) },
                isDataLoading,
                statusBg,
                statusText
            )
            }

    }

    // The sheet's open and connect-us states both live in the view model, and its callbacks only
    // forward to it. When the ride id is not yet known, 0 is passed.
    if(viewModel.isSupportClicked.value){
        SupportScreen(onClickSupport = {
            viewModel.onClickSupport()
        }, rideId = viewModel.rideId.value ?: 0, onClickFaq = onClickFaq, onClickConnectUs = {
            viewModel.onClickConnectUs()
        }, connectUsClicked = viewModel.connectUsClicked.value)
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
                onClickStar = { _index,_starsLength-> viewModel.onClickStar(_index,if(_starsLength<2)"NEGATIVE" else "POSITIVE") },
                onClickOption = {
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
                otherText = viewModel.otherTextField.value ?: "",
                onChangeValue = {
                    viewModel.onChangeValue(it)
                },
                showRating = true,
                onClickSubmit = {viewModel.onClickSubmit(id)},
                starModel = viewModel.starModel.value,
                howWasRideTitle = viewModel.staticFiles?.data?.get(0)?.metadata?.ratingFeedbackTitle?:"",
                ratingFeedbackTitle = viewModel.staticFiles?.data?.get(0)?.metadata?.howWasRideTitle?:""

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
