/*
 * Shows a confirmed ride on a map with a bottom sheet. It polls the driver's location, draws the
 * route and moves a cab marker along it. Control runs as a chain of effects. A one-second
 * countdown in `timer` calls `getDriverLocation`. A new driver location calls `getRoute`. A new
 * route list moves the cab from the previous route head to the new one, using `getRotation`,
 * `interpolatedPointNumber` and `intermediatePoints`. Shared state is held in `remember` values
 * and in the two view models. Finish, cancel and error flags in `confirmViewModel` hand control
 * back to the caller.
 */
package com.solvoza.user.feature.booking.screens

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.material.rememberBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.core.graphics.toColorInt
import androidx.hilt.navigation.compose.hiltViewModel
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.Dash
import com.google.android.gms.maps.model.Gap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.tasks.CancellationToken
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.OnTokenCanceledListener
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.Circle
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.MarkerComposable
import com.google.maps.android.compose.Polyline
import com.google.maps.android.compose.rememberUpdatedMarkerState
import com.solvoza.user.core.ui.components.Scrim
import com.solvoza.user.core.ui.components.maps.SolvozaMap
import com.solvoza.user.core.ui.icon.SolvozaIcons
import com.solvoza.user.core.ui.modifiers.negativeVerticalPadding
import com.solvoza.user.core.util.location.LocationUtils
import com.solvoza.user.feature.booking.R
import com.solvoza.user.feature.booking.components.CabArrivedRideContent
import com.solvoza.user.feature.booking.components.CallSosDialog
import com.solvoza.user.feature.booking.components.CreateSosDialog
import com.solvoza.user.feature.booking.viewModel.BookingViewModel
import com.solvoza.user.feature.booking.viewModel.ConfirmRideScreenViewModel
import kotlinx.coroutines.delay
import kotlin.math.abs
import kotlin.math.atan
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.round
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * The content depends on `cabArrived`. Before arrival it shows the pickup circle and the
 * pre-pickup sheet, and routes to pickup. After arrival it shows the drop-off marker, the in-ride
 * sheet and the SOS button, and routes to drop-off. Chat and support are drawn as full overlays on
 * top of the scaffold when their flags are set.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ConfirmRideScreen(
    confirmViewModel: ConfirmRideScreenViewModel = hiltViewModel(),
    bookingViewModel: BookingViewModel,
    navToAboutDriver: (phone: String, avgRating: String, driverImage: String, driverName: String, driverId: Int, vehicleName: String, vehicleNumber: String, vehicleModel: String) -> Unit,
    onCancelClick: (id: Int, caseId: String) -> Unit,
    onRideFinish: (
        finalAmount: String,
        name: String,
        vehicleName: String,
        couponName: String,
        avgRating: String,
        driverImage: String,
        phone: String,
        rideId: Int,
        totalAmount: String,
        bookingId: String,
        paymentId: String
    ) -> Unit,
    onRideCancel: (pickUp: String, dropOff: String, stop: String) -> Unit,
    onClickFaq: () -> Unit,
    onConfirmClick: () -> Unit,
    onClickSomethingWentWrong: () -> Unit
) {

    // The saver lets the camera position survive configuration changes, unlike a plain `remember`.
    val cameraPositionState: CameraPositionState = rememberSaveable(saver = CameraPositionState.Saver) {
        CameraPositionState()
    }
    // Holds the parsed pickup location. It is used as the first camera target and as the centre of
    // the pickup radius circle.
    val currentLocation = remember{mutableStateOf(LocationUtils.getLocationFromLatLngString(confirmViewModel.pickup))}
    // Holds the cab marker heading in degrees clockwise from north, as returned by `getRotation`.
    val cabRotation = remember { mutableStateOf(0f) }
    // Each new route result shifts its first point from `currentPolylinePoint` into this slot, so
    // the cab can be animated from the old head to the new one.
    val previousPolylinePoint = remember {mutableStateOf<LatLng?>(null)}
    val currentPolylinePoint = remember {mutableStateOf<LatLng?>(null)}
    // (0,0) means the cab has no position yet, and the cab marker is hidden until a route supplies
    // a real point.
    val cabPosition = remember { mutableStateOf(LatLng(0.0, 0.0)) }
    // Sets the countdown in milliseconds until the next driver-location poll. The start value
    // depends on whether the cab has arrived: `rideStartedInterval` (fallback 30000) after
    // arrival, `rideConfirmedInterval` (fallback 10000) before.
    val timer = remember {
        mutableStateOf(
        if(confirmViewModel.cabArrived.value == true)bookingViewModel.staticFiles?.data?.get(0)?.metadata?.rideStartedInterval?:10000
        else bookingViewModel.staticFiles?.data?.get(0)?.metadata?.rideConfirmedInterval?:30000)}
    // `showSOS` opens the create dialog, `showSOSCallDialog` opens the call dialog, and
    // `isSOSActive` chooses between them. In this screen `isSOSActive` is only ever set to true,
    // in the create dialog's confirm handler.
    val showSOS = remember{mutableStateOf(false)}
    val showSOSCallDialog = remember{mutableStateOf(false)}
    val isSOSActive = remember{mutableStateOf(false)}

    // While the chat overlay is open, back is sent to `onClickChat`, the same call as the chat's
    // own back button, so the overlay closes instead of the screen.
    if (confirmViewModel.isChatClicked.value == true) {
        BackHandler(enabled = true) {
            confirmViewModel.onClickChat()
        }
    }
    // While the support overlay is open, back is sent to `onClickSupport`, matching the support
    // screen's back button.
    if (confirmViewModel.isSupportClicked.value == true) {
        BackHandler(enabled = true) {
            confirmViewModel.onClickSupport()
        }
    }

    // Runs again only when `pickup` changes. It first animates a zoom to level 12 over one second,
    // then jumps to level 15 centred on the pickup.
    LaunchedEffect(confirmViewModel.pickup){
        cameraPositionState.animate(
            update = CameraUpdateFactory.zoomTo(12.0F),
            durationMs = 1000 )
        cameraPositionState.position = CameraPosition.fromLatLngZoom(LocationUtils.getPosition(currentLocation.value),15.0f)

    }

    // A fused location client is fetched on every recomposition; it is only used for the SOS
    // location request below.
    val context = LocalContext.current
    val fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context)
    // Holds the device location sent with `createSOS`. It starts from (0,0) and is replaced by
    // each non-null location fix.
    val location = remember {
        mutableStateOf(LocationUtils.getLocationFromLatLng(
            LatLng(0.0,0.0)
        ))
    }
    // Reading the collected state subscribes this composable to route updates, so bounds and
    // effects are rebuilt on each new list.
    val polylineList = confirmViewModel.polylineLatLngList.collectAsState()

    // The bounds are rebuilt on every recomposition. They always include the pickup, include the
    // drop-off only after arrival, and include every route point. Both camera fits below use them
    // with 200 px padding.
    val builder = LatLngBounds.builder()
    builder.include(confirmViewModel.pickUpLatLng)
    if(confirmViewModel.cabArrived.value==true)builder.include(confirmViewModel.dropOffLatLng)
    polylineList.value.forEach(builder::include)
    val bounds = builder.build()

    // A current-location request is made only when both coarse and fine permissions are granted
    // and an SOS is active.
    if(ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
        ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && isSOSActive.value) {
        val currentLocationTask = fusedLocationProviderClient.getCurrentLocation(
            LocationRequest.PRIORITY_HIGH_ACCURACY,
            object : CancellationToken() {
                override fun onCanceledRequested(listener: OnTokenCanceledListener) = CancellationTokenSource().token
                override fun isCancellationRequested() = false
            }
        )
        // A null result (no fix available) is ignored, so the last known location is kept.
        currentLocationTask.addOnSuccessListener {
            if (it != null) {
                location.value = it
                confirmViewModel.sendSOSRiderLocation(it.latitude, it.longitude)
            }
        }
    }

    // The sheet starts collapsed and shows its 300 dp peek height.
    val sheetState = rememberBottomSheetState(initialValue = BottomSheetValue.Collapsed)
    val bottomSheetScaffoldState = rememberBottomSheetScaffoldState(
        bottomSheetState = sheetState
    )
    val shape = RoundedCornerShape(
        topStart = 20.dp,
        topEnd = 20.dp,
        bottomEnd = 0.dp,
        bottomStart = 0.dp,
    )

    // Runs on each new driver location. A zero latitude or longitude is treated as no fix and
    // skipped. The route target is the pickup until `cabArrived` is true, and the drop-off after
    // that. The new route then reaches this screen through `polylineList`.
    LaunchedEffect(confirmViewModel.driverLocation.value) {
        val driverLocation = confirmViewModel.driverLocation.value
        if (driverLocation.latitude != 0.0 && driverLocation.longitude != 0.0) {
            if (confirmViewModel.cabArrived.value == false){
                // Fetches the route from the driver to the pickup.
                confirmViewModel.getRoute(
                    LatLng(driverLocation.latitude, driverLocation.longitude),
                    LatLng(confirmViewModel.pickUpLatLng.latitude, confirmViewModel.pickUpLatLng.longitude)
                )
            }else{
                // Fetches the route from the driver to the drop-off.
                confirmViewModel.getRoute(
                    LatLng(driverLocation.latitude, driverLocation.longitude),
                    LatLng(confirmViewModel.dropOffLatLng.latitude, confirmViewModel.dropOffLatLng.longitude)
                )
            }
        }
    }

    // Runs on each new route list. If the list changes again mid-animation, Compose cancels this
    // coroutine, so the marker stops where it was and the next run starts from this run's head.
    // `bounds` is the value captured in the composition that launched the effect.
    LaunchedEffect(polylineList.value) {
        if(polylineList.value.isNotEmpty()) {
            // Only on the first route (flag still true): fit the camera, place the cab on the
            // first point, and take its heading from the first two points. The flag is then
            // cleared so this setup runs only once.
            if(confirmViewModel.isAnimationLoaded.value) {
                cameraPositionState.animate(
                    CameraUpdateFactory.newLatLngBounds(bounds, 200)
                )
                cabPosition.value = polylineList.value[0]
                if(polylineList.value.size>=2)cabRotation.value = getRotation(polylineList.value[0], polylineList.value[1])
                confirmViewModel.isAnimationLoaded.value = false
            }
            // On the first route `previousPolylinePoint` becomes null, so the block below is
            // skipped and only the first point is recorded.
            previousPolylinePoint.value = currentPolylinePoint.value
            currentPolylinePoint.value = polylineList.value[0]
            if(previousPolylinePoint.value!=null&&currentPolylinePoint.value!=null) {
                cabRotation.value = getRotation(previousPolylinePoint.value!!,currentPolylinePoint.value!!)
                // Example: heads 120 m apart give (0, 60), so 60 steps at 50 ms, about 3 s of
                // movement. Heads 1500 m apart give (1, 750), so 750 steps at 5 ms, about 3.75 s.
                val interpolatedDataPointNumber = interpolatedPointNumber(previousPolylinePoint.value!!.latitude,previousPolylinePoint.value!!.longitude,currentPolylinePoint.value!!.latitude,currentPolylinePoint.value!!.longitude)
                val interpolatedDataPoints = intermediatePoints(previousPolylinePoint.value!!,currentPolylinePoint.value!!,interpolatedDataPointNumber.second)
                // The 5 ms step is used after arrival or when the gap is at least one kilometre,
                // which keeps long jumps from taking minutes.
                val delayTimer = if(confirmViewModel.cabArrived.value==true || interpolatedDataPointNumber.first>=1)5L else 50L
                interpolatedDataPoints.forEach { pair ->
                    delay(delayTimer)
                    cabPosition.value = pair
                }
            }
        }
        // The camera is refitted after the animation, and also when the route is empty.
        cameraPositionState.animate(
            CameraUpdateFactory.newLatLngBounds(bounds, 200)
        )
    }

    // The sheet content switches on `cabArrived`. The SOS button is offered only after arrival.
    BottomSheetScaffold(
        sheetContent = {
            if (confirmViewModel.cabArrived.value == true) {
                // In the in-ride sheet the "call" action does not dial. It shares a plain-text
                // summary of driver name, vehicle, plate and destination through the system
                // chooser.
                CabArrivedRideContent(
                    destination = bookingViewModel.dropOffText.value ?: "",
                    time = confirmViewModel.finalEtaString.value,
                    fare = confirmViewModel.fare,
                    driverName = confirmViewModel.name,
                    avgRating = confirmViewModel.avgRating,
                    company = confirmViewModel.vehicleName,
                    driverImage = confirmViewModel.driverImage,
                    onDriverClick = AboutDriverClick(navToAboutDriver, confirmViewModel),
                    onSupportClick = SupportClick(confirmViewModel),
                    onShareClick = {
                        val shareIntent = Intent(Intent.ACTION_SEND).apply {
                            // The plain-text type makes the chooser list apps that accept text.
                            type = "text/plain"
                            putExtra(
                                Intent.EXTRA_TEXT,
                                "${confirmViewModel.name}, ${confirmViewModel.vehicleName}, ${confirmViewModel.vehicleNumber}\n${bookingViewModel.dropOffText.value ?: ""}"
                            )
                        }
                        context.startActivity(Intent.createChooser(shareIntent, null))
                    },
                    eta = confirmViewModel.eta.value,
                    bannerUrl = confirmViewModel.bannerUrl ?: "",
                    rideStarted = bookingViewModel.staticFiles?.data?.get(0)?.metadata?.rideStartedTitle?:"",
                    rideReachedDestination = bookingViewModel.staticFiles?.data?.get(0)?.metadata?.rideReachedDestination?:"",
                    carColor = confirmViewModel.carColor,
                    caseId = confirmViewModel.caseId,
                    carNumber = confirmViewModel.vehicleNumber,
                    model = confirmViewModel.modelNumber ?: ""
                )
            }else{
                // The pre-pickup sheet. Calling the driver uses `ACTION_DIAL`, which opens the
                // dialer with the number filled in and needs no call permission. Cancel passes
                // `rideId` and the driver name to the caller. Missing metadata titles fall back to empty
                // strings, and address lines fall back to 3.
                ConfirmRideContent(
                    driverName = confirmViewModel.name,
                    vehicleName = confirmViewModel.vehicleName,
                    vehicleNumber = confirmViewModel.vehicleNumber,
                    time = confirmViewModel.finalEtaString.value,
                    fromAddress = bookingViewModel.pickUpText.value,
                    toAddress = bookingViewModel.dropOffText.value,
                    fare = confirmViewModel.fare,
                    eta = confirmViewModel.eta.value,
                    avgRating = confirmViewModel.avgRating,
                    driverImage = confirmViewModel.driverImage,
                    onDriverClick = AboutDriverTap(navToAboutDriver, confirmViewModel),
                    onCallClick = {
                        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:${confirmViewModel.phone}"))
                        try {
                            context.startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                        }
                    },
                    onChatClick = { confirmViewModel.onClickChat() },
                    onShareClick = {
                        val shareIntent = Intent(Intent.ACTION_SEND).apply {
                            // Builds the same summary text as the in-ride sheet's share action.
                            type = "text/plain"
                            putExtra(
                                Intent.EXTRA_TEXT,
                                "${confirmViewModel.name}, ${confirmViewModel.vehicleName}, ${confirmViewModel.vehicleNumber}\n${bookingViewModel.dropOffText.value ?: ""}"
                            )
                        }
                        context.startActivity(Intent.createChooser(shareIntent, null))
                    },
                    onSupportClick = SupportTap(confirmViewModel),
                    onCancelClick = CancelRideClick(onCancelClick, confirmViewModel),
                    driverArrived = confirmViewModel.driverArrvied.value ?: false,
                    stop = bookingViewModel.stopsText.value,
                    bannerUrl = confirmViewModel.bannerUrl,
                    badgeCount = bookingViewModel.messageCount.value,
                    caseId = confirmViewModel.caseId,
                    model = confirmViewModel.modelNumber ?: "",
                    caseTitle = confirmViewModel.caseTitle,
                    rideArrivedTitle = bookingViewModel.staticFiles?.data?.get(0)?.metadata?.solvoZaArrivedTitle?:"",
                    solvoZaArrivingTitle = bookingViewModel.staticFiles?.data?.get(0)?.metadata?.solvoZaIsArrivingInTitle?:"",
                    drivingReachingTitle = bookingViewModel.staticFiles?.data?.get(0)?.metadata?.driverWillBeReachingInTitle?:"",
                    driverAlmostHereTitle = bookingViewModel.staticFiles?.data?.get(0)?.metadata?.driverIsAlmostHere?:"",
                    totalFareTitle = bookingViewModel.staticFiles?.data?.get(0)?.metadata?.totalFareTitle?:"",
                    driverReachedTitle = bookingViewModel.staticFiles?.data?.get(0)?.metadata?.driverReachedTitle?:"",
                    reachingByTitle = bookingViewModel.staticFiles?.data?.get(0)?.metadata?.driverReachingTitle?:"",
                    vehicleColor = confirmViewModel.carColor,
                    maxLines = bookingViewModel.staticFiles?.data?.get(0)?.metadata?.addressMaxLines ?: 3
                )
            }
        },
        scaffoldState = bottomSheetScaffoldState,
        floatingActionButton = {
            if (confirmViewModel.cabArrived.value == true) {
                // The SOS button is raised 35 dp, clipped to a circle and given a white
                // background. Its 12 dp inner padding insets the icon inside the circle.
                Image(
                    painter = painterResource(SolvozaIcons.sos),
                    contentDescription = "",
                    modifier = Modifier
                        .offset(y = (-35).dp)
                        .clip(CircleShape)
                        .size(60.dp)
                        .clickable {
                            // An active SOS opens the call dialog, otherwise the create dialog
                            if (isSOSActive.value) showSOSCallDialog.value = !showSOSCallDialog.value
                            else showSOS.value = !showSOS.value
                        }
                        .background(Color.White)
                        .padding(12.dp)
                )
            }
        },
        sheetPeekHeight = 300.dp,
        sheetShape = shape
    ) {
        // `padding(it)` applies the scaffold's content padding so the map fits around the sheet.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .negativeVerticalPadding(30.dp)
                .padding(it)
        ) {
            // The user cannot rotate the map, so the north-based heading from `getRotation`
            // matches the screen. The route colour comes from metadata with any leading `#`
            // removed and put back. Zero width, dash or gap values fall back to 8, 20 and 5.
            SolvozaMap(
                {},
                modifier = Modifier.fillMaxSize(),
                cameraPositionState = cameraPositionState,
                uiSettings = MapUiSettings(
                    mapToolbarEnabled = false,
                    rotationGesturesEnabled = false,
                    zoomControlsEnabled = false
                ),
                content = {
                    MarkerComposable(
                        confirmViewModel.pickUpLatLng,
                        state = rememberUpdatedMarkerState(confirmViewModel.pickUpLatLng)
                    ) {
                        // The pickup marker is always shown.
                        Image(painter = painterResource(id = R.drawable.pickup_marker), contentDescription = null)
                    }
                    if (confirmViewModel.cabArrived.value == true) {
                        // The drop-off marker appears only once the cab has arrived.
                        MarkerComposable(
                            confirmViewModel.dropOffLatLng,
                            state = rememberUpdatedMarkerState(confirmViewModel.dropOffLatLng)
                        ) {
                            Image(painter = painterResource(id = R.drawable.dest_marker), contentDescription = null)
                        }
                    }
                    if (cabPosition.value.latitude!= 0.0 && cabPosition.value.longitude!= 0.0) {
                        // The cab marker uses the interpolated position and heading, with a
                        // different icon before and after arrival.
                        MarkerComposable(
                            cabPosition.value,
                            rotation = cabRotation.value,
                            state = rememberUpdatedMarkerState(cabPosition.value)
                        ){
                            Image(modifier = Modifier.size(22.dp), painter = painterResource(
                                id = if(confirmViewModel.cabArrived.value==true) R.drawable.cab_drop else R.drawable.cab_arriving),
                                contentDescription = "car"
                            )
                        }
                    }

                    if(confirmViewModel.cabArrived.value == false){
                        // The shaded radius around the pickup is shown only before arrival. A zero
                        // or missing radius falls back to 1500 m, and a zero or missing border
                        // size falls back to 2.
                        Circle(
                            center = LatLng(currentLocation.value.latitude, currentLocation.value.longitude),
                            fillColor = colorResource(id = R.color.black).copy(alpha = 0.1f),
                            strokeColor = colorResource(id = R.color.feature_booking_border),
                            radius = if (confirmViewModel.staticFiles?.data?.get(0)?.metadata?.radius != 0) confirmViewModel.staticFiles?.data?.get(0)?.metadata?.radius?.toDouble()?: 1500.0 else 1500.0,
                            strokeWidth = if (confirmViewModel.staticFiles?.data?.get(0)?.metadata?.borderSize != 0f) confirmViewModel.staticFiles?.data?.get(0)?.metadata?.borderSize ?: 2.0f else 2.0f,
                        )
                    }

                    Polyline(
                        points = polylineList.value,
                        color = confirmViewModel.staticFiles?.data?.get(0)?.metadata?.polyLineColor?.let { Color(
                            "#${
                                it.substringAfter(
                                    "#"
                                )
                            }".toColorInt()
                        ) } ?: colorResource(id = R.color.black),
                        width = if (confirmViewModel.staticFiles?.data?.get(0)?.metadata?.polyLineWidth != 0) confirmViewModel.staticFiles?.data?.get(0)?.metadata?.polyLineWidth?.toFloat()?: 8F  else 8F,
                        pattern = listOf(
                            if(confirmViewModel.staticFiles?.data?.get(0)?.metadata?.dottedLineBlankSize != 0F) Dash(confirmViewModel.staticFiles?.data?.get(0)?.metadata?.dottedLineBlankSize?.toFloat()?: 20f) else Dash(20f),
                            if(confirmViewModel.staticFiles?.data?.get(0)?.metadata?.dottedLineFillSize != 0F) Gap(confirmViewModel.staticFiles?.data?.get(0)?.metadata?.dottedLineFillSize?.toFloat()?: 5f) else Gap(5f),
                        )
                    )
                }
            )
        }
    }
    // The create dialog can open only while no SOS is active. After that, the SOS button opens the
    // call dialog instead.
    if(showSOS.value && !isSOSActive.value){
        Box(
            contentAlignment = Alignment.BottomCenter,
            modifier = Modifier.fillMaxSize(),
        ){
            Scrim(
                visible = true,
                color = Color.Black.copy(alpha = 0.5f),
                onDismiss = {
                    showSOS.value = !showSOS.value},
                modifier = Modifier.fillMaxSize()
            )
            // On confirm, the SOS is created with the last stored location and the caller is
            // notified. The create dialog is then swapped for the call dialog, and `isSOSActive`
            // is set, which also starts the location requests above.
            CreateSosDialog(onCancelClick = {showSOS.value = !showSOS.value}, onConfirmClick = {
                //send Location to SOS API
                confirmViewModel.createSOS(location.value.latitude, location.value.longitude)
                onConfirmClick()
                showSOS.value = !showSOS.value
                showSOSCallDialog.value = !showSOSCallDialog.value
                isSOSActive.value = true
            })
        }
    }
    // Shown after an SOS exists. Tapping the scrim only hides it, and the SOS stays active.
    if(showSOSCallDialog.value && isSOSActive.value){
            Box(
                contentAlignment = Alignment.BottomCenter,
                modifier = Modifier.fillMaxSize(),
            ){
                Scrim(
                    visible = true,
                    color = Color.Black.copy(alpha = 0.5f),
                    onDismiss = {showSOSCallDialog.value = !showSOSCallDialog.value},
                    modifier = Modifier.fillMaxSize()
                )
                // Opens the dialer with the SOS number from metadata filled in; the user still
                // places the call.
                CallSosDialog(
                    onCallClick = {
                        val metadata = bookingViewModel.staticFiles?.data?.get(0)?.metadata
                        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:${metadata?.sosCallNumber}"))
                        try {
                            context.startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                        }
                    },
                    callNumber = bookingViewModel.staticFiles?.data?.get(0)?.metadata?.sosCallNumber ?: ""
                )
            }
    }

    // A self-restarting countdown. Each run either waits one second and subtracts 1000, which
    // changes the key and relaunches the effect, or, at zero, polls the driver and reloads the
    // interval. Example: with a 10000 ms interval there are ten ticks, then one poll. When
    // reloading, the fallback is 10000 after arrival and 30000 before. Nothing happens while
    // `isTimerRunning` is not true.
    LaunchedEffect(timer.value) {
        if (bookingViewModel.isTimerRunning.value == true) {
            if(timer.value == 0){
                confirmViewModel.fetchDriverLocation()
                if(confirmViewModel.cabArrived.value == true)timer.value = bookingViewModel.staticFiles?.data?.get(0)?.metadata?.rideStartedInterval?:10000
                else timer.value = bookingViewModel.staticFiles?.data?.get(0)?.metadata?.rideConfirmedInterval?:30000
            }else{
                delay(1000)
                timer.value -= 1000
            }
        }
    }

    // The timer-keyed effect above goes idle while `isTimerRunning` is false and would not run
    // again by itself. This effect restarts it when the flag becomes true, polling once at once
    // and then taking one countdown step so `timer` changes.
    LaunchedEffect(bookingViewModel.isTimerRunning.value) {
        if (bookingViewModel.isTimerRunning.value == true) {
            confirmViewModel.fetchDriverLocation()
            if(timer.value == 0){
                confirmViewModel.fetchDriverLocation()
                if(confirmViewModel.cabArrived.value == true)timer.value = bookingViewModel.staticFiles?.data?.get(0)?.metadata?.rideStartedInterval?:10000
                else timer.value = bookingViewModel.staticFiles?.data?.get(0)?.metadata?.rideConfirmedInterval?:30000
            }else{
                delay(1000)
                timer.value -= 1000
            }
        }
    }

    // Before leaving, shared booking state (chat messages, coupon, pickup, drop-off and stop text)
    // is cleared so a later booking starts empty. The phone falls back to a single space here, not
    // an empty string.
    LaunchedEffect(key1 = confirmViewModel.rideFinished.value) {
        if (confirmViewModel.rideFinished.value == true) {
            bookingViewModel.messages.value = emptyList()
            bookingViewModel.onClickRemoveCoupon()
            bookingViewModel.pickUpText.value = ""
            bookingViewModel.dropOffText.value = ""
            bookingViewModel.stopsText.value = ""
            onRideFinish(
                confirmViewModel.finalAmount.value,
                confirmViewModel.name,
                confirmViewModel.vehicleName,
                confirmViewModel.coupon.value,
                confirmViewModel.avgRating,
                confirmViewModel.driverImage,
                confirmViewModel.phone ?: " ",
                confirmViewModel.rideId,
                confirmViewModel.totalAmount.value,
                confirmViewModel.bookingId,
                confirmViewModel.paymetUrl.value
            )
        }
    }

    // Hands the ride's pickup, drop-off and stop strings back so the caller can restart booking
    // with them.
    LaunchedEffect(key1 = confirmViewModel.rideCancelled.value) {
        if (confirmViewModel.rideCancelled.value == true) {
            onRideCancel(confirmViewModel.pickup, confirmViewModel.dropOff, confirmViewModel.stop)
        }
    }

    // The chat overlay is composed after the scaffold, so it draws above the map and sheet.
    // Calling from chat also uses the dialer.
    if (confirmViewModel.isChatClicked.value == true) {
        ChatScreen(
            riderImage = confirmViewModel.driverImage,
            riderName = confirmViewModel.name,
            dropOff = "${confirmViewModel.vehicleName}, ${confirmViewModel.vehicleNumber}",
            suggestionList = confirmViewModel.suggestionsList,
            messages = bookingViewModel.messages.value,
            chatTextField = bookingViewModel.chatMessage.value,
            onChangeTextField = { it -> bookingViewModel.onChangeChatText(it) },
            onClickSend = { it -> bookingViewModel.onClickSend(it) },
            onClickBack = { confirmViewModel.onClickChat() },
            onClickCall = {
                val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:${confirmViewModel.phone}"))
                try {
                    context.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                }
            },
            messageRead = bookingViewModel.messageRead.value,
        )
    }

    // The support overlay is likewise drawn on top. Its back and connect actions go through
    // `confirmViewModel`.
    if (confirmViewModel.isSupportClicked.value == true) {
        SupportScreen(
            onClickBack = { confirmViewModel.onClickSupport() },
            rideId = confirmViewModel.rideId,
            onClickFaq = onClickFaq,
            isConnectUsClicked = confirmViewModel.isConnectUsClicked.value,
            onClickConnectUs = { confirmViewModel.onClickConnectUs() }
        )
    }

    // Marks messages as read each time the chat opens.
    LaunchedEffect(key1 = confirmViewModel.isChatClicked.value) {
        if (confirmViewModel.isChatClicked.value == true) bookingViewModel.onClickReadSend()
    }

    // Hands control to the caller once the view model reports an error state.
    LaunchedEffect(confirmViewModel.somethingWentWrong.value) {
        if(confirmViewModel.somethingWentWrong.value){
            onClickSomethingWentWrong()
        }
    }

}

/**
 * Returns a heading in degrees clockwise from north, treating latitude and longitude differences
 * as flat y and x. The four branches cover every sign pair, so the initial -1 survives only for
 * NaN coordinates. Examples from (0,0): to (1,1) gives atan(1) = 45; to (-1,1) gives 90-45+90 =
 * 135; to (-1,-1) gives 45+180 = 225; to (1,-1) gives 315. Due east gives 90, since the ratio is
 * infinite and atan gives 90. Identical points give 0/0, which is NaN.
 */
fun getRotation(start: LatLng, end: LatLng): Float {
    val latDifference = abs(start.latitude - end.latitude)
    val lngDifference = abs(start.longitude - end.longitude)
    var rotation = -1f
    when {
        start.latitude < end.latitude && start.longitude < end.longitude -> {
            rotation = Math.toDegrees(atan(lngDifference / latDifference)).toFloat()
        }
        start.latitude >= end.latitude && start.longitude < end.longitude -> {
            rotation = (90 - Math.toDegrees(atan(lngDifference / latDifference)) + 90).toFloat()
        }
        start.latitude >= end.latitude && start.longitude >= end.longitude -> {
            rotation = (Math.toDegrees(atan(lngDifference / latDifference)) + 180).toFloat()
        }
        start.latitude < end.latitude && start.longitude >= end.longitude -> {
            rotation =
                (90 - Math.toDegrees(atan(lngDifference / latDifference)) + 270).toFloat()
        }
    }
    return rotation
}

/**
 * Splits the segment into `numPoints`+1 equal steps and returns only the interior points, so
 * neither the start nor the end point is in the list. Example: from (0,0) to (0.3,0.3) with 2
 * points, the step is 0.1 and the result is (0.1,0.1),(0.2,0.2). Zero or negative counts give an
 * empty list.
 */
fun intermediatePoints(start: LatLng, end: LatLng, numPoints: Int): List<LatLng> {
    val points = ArrayList<LatLng>()
    val deltaLat = end.latitude - start.latitude
    val deltaLng = end.longitude - start.longitude
    val latStep = deltaLat / (numPoints + 1)
    val lngStep = deltaLng / (numPoints + 1)
    var latitude = start.latitude
    var longitude = start.longitude
    for (i in 0 until numPoints) {
        latitude += latStep
        longitude += lngStep
        points.add(LatLng(latitude, longitude))
    }
    return points
}

/**
 * Computes the great-circle (haversine) distance on a sphere of radius 6371 km. Example: one
 * degree of latitude gives about 111195 m.
 */
fun distanceInMeters(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
    val earthRadius = 6371000.0 // radius of Earth in meters
    val dLat = Math.toRadians(lat2 - lat1)
    val dLon = Math.toRadians(lon2 - lon1)
    val a = sin(dLat / 2) * sin(dLat / 2) + cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) * sin(dLon / 2) * sin(dLon / 2)
    val c = 2 * atan2(sqrt(a), sqrt(1 - a))
    return earthRadius * c
}

/**
 * `first` is the distance in whole kilometres, truncated. `second` is one step per 2 m of rounded
 * distance. Example: 1234.6 m rounds to 1235, and 1235/2 = 617.5 gives 617, so the result is (1,
 * 617).
 */
fun interpolatedPointNumber(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Pair<Int, Int> {
    val distance = distanceInMeters(lat1,lon1,lat2,lon2)
    return Pair(
        first = (distance/1000).toInt(),
        second = (round(distance)/2).toInt())
}
