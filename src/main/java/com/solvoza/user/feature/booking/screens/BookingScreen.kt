/*
 * Renders the ride-booking step: a route map behind a backdrop sheet that cannot be dragged, with
 * coupon, points and ride-error overlays drawn above it. The sheet's front layer moves through
 * loading, cab selection, pickup confirmation and error states. Pickup, stop and drop-off arrive
 * as strings and are parsed to coordinates on every composition. BookingViewModel owns the state
 * that decides what is shown, such as the cab list, loading, service-area and ride flags, and
 * effects here call its socket and fetch methods. One effect opens the socket and checks the
 * drop-off, another fetches cabs and ride matrices once the area is known to be served, and a
 * polling loop repeats those fetches while the timer flag is on; the screen hands off through
 * onSwipe once the ride is reported created.
 */
package com.solvoza.user.feature.booking.screens

import android.content.Context
import android.location.Location
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BackdropScaffold
import androidx.compose.material.BackdropValue
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.rememberBackdropScaffoldState
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.GoogleMapComposable
import com.google.maps.android.compose.MarkerState
import com.google.maps.android.compose.Polyline
import com.google.maps.android.compose.rememberCameraPositionState
import com.solvoza.user.core.ui.R
import com.solvoza.user.core.ui.components.BackButton
import com.solvoza.user.core.ui.components.Scrim
import com.solvoza.user.core.ui.components.maps.MapMarker
import com.solvoza.user.core.ui.components.maps.SolvozaMap
import com.solvoza.user.core.ui.icon.SolvozaIcons
import com.solvoza.user.core.ui.modifiers.negativeVerticalPadding
import com.solvoza.user.core.ui.screen.toTitleCase
import com.solvoza.user.core.ui.theme.SolvozaTheme
import com.solvoza.user.core.ui.theme.GothamFonts
import com.solvoza.user.core.ui.theme.onPrimary
import com.solvoza.user.core.ui.theme.ProximaFonts
import com.solvoza.user.core.util.location.LocationUtils
import com.solvoza.user.feature.booking.components.CabSolvoZaConfirmPickupBottomSheetContent
import com.solvoza.user.feature.booking.components.CabSelectBottomSheetContent
import com.solvoza.user.feature.booking.components.EmptySolvoZaCabCard
import com.solvoza.user.feature.booking.components.NoCabsFoundDialog
import com.solvoza.user.feature.booking.components.SameLocationDialog
import com.solvoza.user.feature.booking.state.NearByCabState
import com.solvoza.user.feature.booking.viewModel.BookingViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Top-level booking composable. A stop of exactly " " means no stop. The distance check runs only
 * in that case, and every matrix call passes null for the stop then. The front-layer branches are
 * tested in a fixed order: the too-close check beats loading, loading beats the confirm sheet, and
 * so on. Reordering them changes which state the user sees when several flags are true together.
 */
@Composable
fun BookingScreen(
    isCabTypeSelectedArg: Boolean,
    viewModel: BookingViewModel,
    pickup: String,
    stop: String,
    dropOff: String,
    onSwipe: () -> Unit = {},
    onGoHomeClick: () -> Unit = {},
    onBackClick: () -> Unit = {},
    onPaymentChangeClick: () -> Unit,
    onClickInstruction: (String) -> Unit,
) {
    // Passed into the view-model fetches and the ride actions below.
    val context = LocalContext.current
    // Scope tied to this composition, used by the camera lambdas that run from click handlers
    // rather than from an effect.
    val scope = rememberCoroutineScope()


    // Read once per composition and used as the key of the marker effect, so that effect restarts
    // whenever a different state instance is read here.
    val nearByCabsState = viewModel.nearByCabsState

    // Parsed again on every recomposition; these coordinates feed the route bounds, the distance
    // check and the pickup-only zoom.
    val pickupLocation = LocationUtils.getLatLngFromString(pickup)
    // The drop-off end of the route bounds and the distance check.
    val dropoff = LocationUtils.getLatLngFromString(dropOff)

    val cameraPositionState: CameraPositionState = rememberCameraPositionState()

    // Starts Revealed. Gestures are disabled on the scaffold, so the user cannot drag it to
    // another value.
    val backdropScaffoldState =
        rememberBackdropScaffoldState(initialValue = BackdropValue.Revealed)

    // Copy of the argument, kept across recompositions. remember has no key here, so later changes
    // to isCabTypeSelectedArg are not picked up. The state object is handed to cabSelectHandler
    // and backHandlerAction, and the effects and branches below react when its value changes.
    var isCabTypeSelectedState = remember { mutableStateOf(isCabTypeSelectedArg) } // flag to track cab type selection

    // Remembered Location form of the pickup, passed on to mapOverlay.
    var pickUpLocation =
        remember { mutableStateOf(LocationUtils.getLocationFromLatLngString(pickup)) }

    // Example: if pickup and drop-off are the same point, the distance is 0. That is below 2.0, so
    // the front layer shows SameLocationDialog instead of any cab content. With a stop, 3f always
    // passes the check, so a route that ends where it started is not blocked.
    val distance: Float = if (stop == " ") { // Explicit check for the empty stop
        val pickupLocation = LocationUtils.getLocationFromLatLng(pickupLocation)
        val dropOffLocation = LocationUtils.getLocationFromLatLng(dropoff)
        pickupLocation.distanceTo(dropOffLocation)
    } else {
        //  As a stop point exists, use a value above the minimum distance
        3f
    }

    // Collected flows. A new polyline list recomposes the screen, rebuilds the bounds and restarts
    // the camera effect keyed on it.
    val polylineState = viewModel.polylineLatLngList.collectAsState()
    // Handed to mapOverlay together with the polyline.
    val finalDurationState = viewModel.finalDuration.collectAsState()

    // The bounds cover pickup, drop-off and every polyline point. They are rebuilt each
    // composition, so they always frame the latest route.
    val builder = LatLngBounds.builder()
        .include(pickupLocation)
        .include(dropoff)

    polylineState.value.forEach { latLng ->
        builder.include(latLng)
    }
    // At least the two endpoints are always included, so build() always has points to enclose.
    val bounds = builder.build()

    // Order matters: a selected cab overrides the list size. If the list is empty while still
    // loading, the 300.dp case is skipped, and a size of 0 falls through to 190.dp. Example: two
    // cabs and no selection gives 325.dp.
    val sheetHeight = when {
        isCabTypeSelectedState.value -> 500.dp // Large sheet after selection
        viewModel.cabsList.value.isEmpty() && !viewModel.isLoading.value -> 300.dp // Medium sheet for empty
        viewModel.cabsList.value.size >= 3 -> 400.dp // three or more cards
        viewModel.cabsList.value.size == 2 -> 325.dp // fit both cards + padding
        else -> 190.dp // for one card
    }

    // Toggle state shared with mapButtonClick and mapButtonIcon; what true and false mean is
    // decided there.
    var marker = remember { mutableStateOf(true) }
    // Pickup marker state passed into mapOverlay. The effects below show or hide its info window
    // depending on the selection.
    val pickupMarker = remember { MarkerState(position = LocationUtils.getLatLngFromString(pickup)) }

    // Runs once each time the screen enters composition. The socket listener is registered first,
    // and the drop-off check follows 300 ms later.
    LaunchedEffect(Unit) {
        // socketListener builds the listener from the same view model that receives it.
        viewModel.initSocket(CreateRideMatrixMessage(viewModel))

        delay(300)
        // The next effect is keyed on isNotServiceArea, so it reacts to whatever this check leaves
        // in that flag.
        viewModel.checkLocation(LocationUtils.getLatLngFromString(dropOff))
    }

    // Restarts whenever isNotServiceArea changes. It fetches only when that flag is false and the
    // timer flag is on, so an unserved area issues no fetches from here.
    LaunchedEffect(viewModel.isNotServiceArea.value) {
        if (viewModel.isNotServiceArea.value == false) {
            if (viewModel.isTimerRunning.value) {
                // Same short pause as in each cycle of the polling loop.
                delay(300)
                // Nearby cabs are looked up around the pickup only.
                viewModel.getNearByCab(
                    context, LocationUtils.getLatLngFromString(
                        pickup
                    )
                )
                // Route metrics from pickup to drop-off, with the stop included only when one was
                // given.
                viewModel.getRideMatrix(
                    context,
                    LocationUtils.getLatLngFromString(pickup),
                    LocationUtils.getLatLngFromString(dropOff),
                    if (stop == " ") null else LocationUtils.getLatLngFromString(stop)
                )

                // Takes the same three points as getRideMatrix, issued right after it.
                viewModel.getRiderMatrixToDropOff(
                    context,
                    LocationUtils.getLatLngFromString(pickup),
                    LocationUtils.getLatLngFromString(dropOff),
                    if (stop == " ") null else LocationUtils.getLatLngFromString(stop)
                )
            }
        }
    }

    // Polling loop that lasts as long as the screen is composed; LaunchedEffect cancels the
    // coroutine when the screen leaves composition.
    LaunchedEffect(Unit) {
        while (true) {
            // The interval comes from the first static-file entry's metadata. If any link in that
            // chain is null, it falls back to 10000 ms.
            val interval = viewModel.staticFiles?.data?.get(0)?.metadata?.selectYourSolvoZaInterval
                ?: 10000L
            // The wait comes first, so the first polled refresh happens one interval after entry.
            // The fetches on entry come from the other effects.
            delay(interval)
            // The same guards as the service-area effect, checked on every tick. Turning the timer
            // flag off pauses the refreshes without ending the loop.
            if (viewModel.isNotServiceArea.value == false) {
                if (viewModel.isTimerRunning.value) {
                    // With this pause, each cycle lasts the interval plus 300 ms plus however long
                    // the calls take. Example: the default 10000 gives a refresh roughly every
                    // 10.3 s.
                    delay(300)

                    viewModel.getNearByCab(
                        context, LocationUtils.getLatLngFromString(
                            pickup
                        )
                    )

                    viewModel.getRideMatrix(
                        context,
                        LocationUtils.getLatLngFromString(pickup),
                        LocationUtils.getLatLngFromString(dropOff),
                        if (stop == " ") null else LocationUtils.getLatLngFromString(stop)
                    )

                    viewModel.getRiderMatrixToDropOff(
                        context,
                        LocationUtils.getLatLngFromString(pickup),
                        LocationUtils.getLatLngFromString(dropOff),
                        if (stop == " ") null else LocationUtils.getLatLngFromString(stop)
                    )
                }
            }
        }
    }

    // Mirrors the nearby-cab result into the shared driversMarkers list that the map draws from.
    LaunchedEffect(nearByCabsState) {
        when (nearByCabsState) {
            is NearByCabState.Loading -> {
                // On Loading, the list is cleared only when it is already empty, so markers from
                // the last success stay on the map while a reload runs.
                if (viewModel.driversMarkers.isEmpty()) {
                    viewModel.driversMarkers.clear()
                }
            }

            is NearByCabState.FetchSuccess -> {
                // Clearing before addAll leaves exactly one coordinate per driver from the latest
                // fetch, with nothing left over from earlier results.
                viewModel.driversMarkers.clear()
                viewModel.driversMarkers.addAll(nearByCabsState.drivers.map { it.coordinates })
            }

            is NearByCabState.FetchFailed -> {
                // On failure the markers from the last success remain.
                if (viewModel.driversMarkers.isEmpty()) viewModel.driversMarkers.clear()
            }

            else -> Unit
        }
    }

    // Fetch on entry, made regardless of the service-area check and the timer flag.
    LaunchedEffect(Unit) {
        viewModel.getNearByCab(context, LocationUtils.getLatLngFromString(pickup))
    }

    // Padding for newLatLngBounds, which the Maps API reads in pixels. It is shared by the
    // fit-to-route moves and the pickup zoom in the selection effect; zoomToPickupLocation uses a
    // literal 200 instead.
    val mapPadding = remember { mutableIntStateOf(200) }

    // Refits the camera to the whole route whenever the polyline changes.
    LaunchedEffect(polylineState.value) {
        // This runs only while no cab is selected, so a route update never pulls the camera away
        // from the pickup view on the confirm sheet.
        if (isCabTypeSelectedState.value == false) {
            // The pickup info window is shown while the route view is active.
            pickupMarker.showInfoWindow()
            cameraPositionState.animate(
                CameraUpdateFactory.newLatLngBounds(bounds, mapPadding.intValue)
            )
        }
    }

    // Runs on entry and whenever the selection flips.
    LaunchedEffect(isCabTypeSelectedState.value) {
        if (isCabTypeSelectedState.value == true) {
            pickupMarker.hideInfoWindow()
            // Bounds around the single pickup point, so the camera centres on the pickup.
            val pickupBounds = LatLngBounds.builder()
                .include(pickupLocation)
                .build()
            cameraPositionState.animate(
                CameraUpdateFactory.newLatLngBounds(pickupBounds, mapPadding.intValue)
            )
        } else {
            // Deselecting only brings back the info window. The camera stays put until the next
            // polyline change refits it.
            pickupMarker.showInfoWindow()
        }
    }

    // Fits the camera to the full route from a click. It captures the bounds and padding values
    // from the composition that created it.
    val zoomToPolyline = {
        scope.launch {
            cameraPositionState.animate(
                CameraUpdateFactory.newLatLngBounds(bounds, mapPadding.intValue)
            )
        }
        Unit // Ensure the lambda returns Unit
    }

    // The inner bounds shadow the outer route bounds, so this lambda only ever frames the pickup.
    val zoomToPickupLocation = {
        scope.launch {
            val builder = LatLngBounds.builder().include(pickupLocation)
            val bounds = builder.build()
            cameraPositionState.animate(
                CameraUpdateFactory.newLatLngBounds(bounds, 200)
            )
        }
        Unit
    }

    val scaffoldState = backdropScaffoldState

    // With gesturesEnabled false, sheet moves come only from code. headerHeight follows
    // sheetHeight, so the revealed front layer grows or shrinks as the cab list or selection
    // changes. The transparent back layer and the unspecified scrim let the map show through
    // without dimming.
    BackdropScaffold(
        appBar = {
            // No app bar
        },
        backLayerContent = {
            Box(
                modifier = Modifier
                    .fillMaxSize(),
            ) {
                // The map fills the back layer; markers and the route are drawn by mapOverlay from
                // the states passed in.
                SolvozaMap(
                    {},
                    modifier = Modifier.fillMaxSize().negativeVerticalPadding(26.dp),
                    content = {
                        mapOverlay(
                            context,
                            pickupMarker,
                            isCabTypeSelectedState,
                            dropOff,
                            stop,
                            viewModel,
                            pickUpLocation,
                            onBackClick,
                            finalDurationState,
                            polylineState
                        )
                    },
                    cameraPositionState = cameraPositionState,
                )
                // The back arrow delegates to backButtonClick with the view model and the caller's
                // callback.
                BackButton(
                    modifier = Modifier
                        .statusBarsPadding()
                        .padding(horizontal = 16.dp),
                    onClick = BackClick(onBackClick),
                    iconTint = Color.White,
                )

                // The bottom-end button passes the toggle state and both camera lambdas to
                // mapButtonClick, which chooses between them.
                IconButton(
                    onClick = { mapButtonClick(marker,zoomToPickupLocation,zoomToPolyline) },
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(16.dp),
                    colors = IconButtonDefaults.iconButtonColors(
                        containerColor = Color.White
                    )
                ) {
                    // The icon reads the same toggle state as the click handler.
                    mapButtonIcon(marker)
                }


                // System back goes through backHandlerAction, which also receives the selection
                // state. It is declared inside the back layer but stays active while this screen
                // is composed.
                BackHandler(
                    onBack = {
                        backHandlerAction(viewModel, isCabTypeSelectedState, onBackClick)
                    }
                )
            }
        },
        frontLayerContent = {

            Box(
                modifier = Modifier
                    .fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ) {
                // Pickup and drop-off are too close to book a ride
                if (distance < 2.0) {
                    // Message strings come from the static-file metadata and become empty text
                    // when absent.
                    SameLocationDialog(
                        onClick = onGoHomeClick,
                        oopsTitle = viewModel.staticFiles?.data?.get(0)?.metadata?.oopsTitle ?: "",
                        sameLocationError = viewModel.staticFiles?.data?.get(0)?.metadata?.sameLocationError ?: "",
                        tryAgainCta = viewModel.staticFiles?.data?.get(0)?.metadata?.tryAgainCta ?: ""
                    )
                } else if (viewModel.isLoading.value) {
                    // Placeholder card while isLoading is true. It is shown ahead of every other
                    // state except the too-close check.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .padding(horizontal = 16.dp, vertical = 30.dp),
                        verticalArrangement = Arrangement.spacedBy(20.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Placeholder shown until the first cab list arrives.
                        EmptySolvoZaCabCard()
                    }
                } else if (isCabTypeSelectedState.value) {
                    // Shown once a cab type is selected. Its fixed 500.dp matches the sheetHeight
                    // chosen for that case. For carType "taxi", in any letter case, the amount and
                    // original price come from taxiRange and taxiRevisedrange; other types use
                    // price and strikedPrice.
                    CabSolvoZaConfirmPickupBottomSheetContent(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(500.dp),
                        onSwipe = {
                            confirmPickup(
                                viewModel,
                                context,
                                pickup,
                                dropOff,
                                stop
                            )
                        },
                        price = if (viewModel.carType.value.equals(
                                "taxi",
                                ignoreCase = true
                            )
                        ) viewModel.taxiRange.value else viewModel.price.value,
                        duration = viewModel.eta.value,
                        maxPassengers = viewModel.maxPassengers.value,
                        cabType = toTitleCase(viewModel.carType.value),
                        onClickCheckBox = CheckBoxClick(viewModel),
                        code = viewModel.couponCode.value,
                        desc = viewModel.couponDesc.value,
                        onClickChange = ChangeCouponClick(viewModel),
                        onClickChangePayment = PaymentChangeClick(viewModel, onPaymentChangeClick),
                        paymentMethod = viewModel.paymentMethod.value,
                        isPointsApplied = viewModel.isPointsApplied.value,
                        isCouponApplied = viewModel.isCouponApplied.value,
                        strikedPrice = if (viewModel.carType.value.equals(
                                "taxi",
                                ignoreCase = true
                            )
                        ) viewModel.taxiRevisedrange.value else viewModel.strikedPrice.value,
                        isCheckBoxClicked = viewModel.isCheckBoxClicked.value,
                        comfyText = viewModel.staticFiles?.data?.get(0)?.metadata?.comfyText ?: "",
                        solvozaText = viewModel.staticFiles?.data?.get(0)?.metadata?.solvoZaTitle ?: "",
                        swipeToSolvoZaCta = viewModel.staticFiles?.data?.get(0)?.metadata?.swipeToSolvoZaTitle ?: ""
                    )
                } else if (viewModel.cabsList.value.isEmpty() && !viewModel.isLoading.value && viewModel.isNotServiceArea.value != true) {
                    // Empty list after loading, with the area not marked unserved. An unserved
                    // area skips this branch and falls to the next one. Retry passes all three raw
                    // location strings to retryNearBy.
                    NoCabsFoundDialog(modifier = Modifier.navigationBarsPadding(),
                        onGoHomeClick = onGoHomeClick,
                        onRetryClick = RideMatrixFetch(
                                viewModel,
                                context,
                                pickup,
                                dropOff,
                                stop
                            ),
                        noCab = viewModel.staticFiles?.data?.get(0)?.metadata?.noNearbyCab ?: "",
                        tryAgainTitle = viewModel.staticFiles?.data?.get(0)?.metadata?.tryAgainSometime ?: "",
                        retryCta = viewModel.staticFiles?.data?.get(0)?.metadata?.retryCta ?: "",
                        goHomeCta = viewModel.staticFiles?.data?.get(0)?.metadata?.goHomeCta ?: ""
                    )
                } else if (viewModel.isNotServiceArea.value == true) {
                // Unserved area: an icon with a title and a subtitle, both taken from the
                // metadata.
                Column(
                    modifier = Modifier
                        .wrapContentHeight()
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Empty description, so accessibility services get no text for this icon.
                    Image(
                        painter = painterResource(id = R.drawable.ic_service_not_found),
                        contentDescription = "",
                        modifier = Modifier
                            .size(45.dp)
                            .padding(top = 10.dp, bottom = 10.dp)
                    )
                    Text(
                        modifier = Modifier
                            .padding(
                                bottom = 6.dp
                            ),
                        textAlign = TextAlign.Center,
                        text = viewModel.staticFiles?.data?.get(0)?.metadata?.serviceNotFoundTitle ?: "",
                        style = TextStyle(
                            color = Color(0xFF0F1828),
                            fontSize = 20.sp,
                            fontFamily = GothamFonts,
                            fontWeight = FontWeight(500),
                            letterSpacing = 0.03.sp,
                        )
                    )
                    Text(
                        textAlign = TextAlign.Center,
                        text = viewModel.staticFiles?.data?.get(0)?.metadata?.operationalInMetroManila ?: "",
                        style = TextStyle(
                            color = Color(0xB20F1828),
                            fontSize = 14.sp,
                            fontFamily = ProximaFonts,
                            fontWeight = FontWeight(400),
                            lineHeight = 18.2.sp
                        )
                    )
                }
            }
            else {
                    // Default branch, the cab list. The ten selection arguments go to the view model,
                    // which records the chosen cab, and the selection state is set.
                    CabSelectBottomSheetContent(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .padding(bottom = 12.dp)
                            .navigationBarsPadding(),
                        onCabSelection = RideClick(viewModel, isCabTypeSelectedState),
                        listOfCabs = viewModel.cabsList.value,
                        selectSolvoZaTitle = viewModel.staticFiles?.data?.get(0)?.metadata?.selectYourSolvoZaTitle ?: "",
                        timeAwayTitle = viewModel.staticFiles?.data?.get(0)?.metadata?.timeAwayTitle ?: ""
                    )
                }
            }
        },
        scaffoldState = scaffoldState,
        gesturesEnabled = false,
        headerHeight = sheetHeight,
        backLayerBackgroundColor = Color.Transparent,
        frontLayerScrimColor = Color.Unspecified,
    )

    // Overlays after the scaffold are drawn over it in this order, so later ones cover earlier
    // ones. This one covers the screen with the theme background and a spinner while the ride is
    // being created.
    if(viewModel.isRideCreating.value){
        Column(modifier = Modifier
            .fillMaxSize()
            .background(color = SolvozaTheme.colors.background), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {

            CircularProgressIndicator(
                modifier = Modifier,
                color = Color(0xFF043A87)
            )
        }
    }

    // Coupon picker, shown while isCouponClicked is set. Back goes through onClickChangeCoupon,
    // and instructions pass the view model's fullName to the caller.
    if (viewModel.isCouponClicked.value) {
        CouponScreen(
            onBack = { viewModel.onClickChangeCoupon() },
            onOfferClick = {
                viewModel.onClickCouponApply(context, it)
            },
            couponText = viewModel.couponText.value,
            onChangeCouponCode = {
                viewModel.onChangeCouponText(it)
            },
            appliedCoupon = viewModel.couponCode.value,
            onPointClick = {
                viewModel.redeemPoints()
            },
            onOfferRemove = {
                viewModel.onClickRemoveCoupon()
            },
            onClickedInstructions = {
                onClickInstruction(viewModel.fullName)
            }
        )
    }

    // Confirmation dialog for an applied coupon. Tapping the scrim or the close text sets
    // isCouponValid to false, which removes the whole block on the next recomposition.
    if (viewModel.isCouponValid.value) {
        Scrim(
            visible = true,
            onDismiss = {
                viewModel.isCouponValid.value = false
            },
            modifier = Modifier.fillMaxSize(),
            color = Color.Black.copy(alpha = 0.5f)
        )
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Column(
                modifier = Modifier
                    .padding(horizontal = 30.dp)
                    .wrapContentSize()
                    .background(color = onPrimary, shape = RoundedCornerShape(24.dp)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Image(
                    painter = painterResource(id = SolvozaIcons.couponApplied),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(top = 40.dp)
                        .size(130.dp)
                        .align(Alignment.CenterHorizontally)
                )
                // The title is the coupon code and the metadata suffix joined by one space. With
                // no code, it starts with a space.
                Text(
                    text = "${viewModel.couponCode.value} ${viewModel.staticFiles?.data?.get(0)?.metadata?.couponAppliedTitle ?: ""}",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 10.dp),
                    textAlign = TextAlign.Center,
                    style = TextStyle(
                        color = Color(0xFF0F1828),
                        fontSize = 20.sp,
                        fontFamily = GothamFonts,
                        fontWeight = FontWeight(500),
                        letterSpacing = 0.03.sp
                    )
                )
                Text(
                    text = viewModel.staticFiles?.data?.get(0)?.metadata?.couponEnjoyYourRide ?: "",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 10.dp),
                    textAlign = TextAlign.Center,
                    style = TextStyle(
                        color = Color(0xB20F1828),
                        fontSize = 16.sp,
                        fontFamily = ProximaFonts,
                        fontWeight = FontWeight(400),
                        lineHeight = 20.8.sp
                    )
                )
                Text(
                    text = viewModel.staticFiles?.data?.get(0)?.metadata?.closeTitle ?: "",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 30.dp, bottom = 20.dp)
                        .clickable {
                            // Same dismissal path as the scrim.
                            viewModel.isCouponValid.value = false
                        },
                    textAlign = TextAlign.Center,
                    style = TextStyle(
                        color = Color(0xFFF1554C),
                        fontSize = 16.sp,
                        fontFamily = GothamFonts,
                        fontWeight = FontWeight(500),
                        letterSpacing = 0.02.sp,
                        textAlign = TextAlign.Center
                    )
                )
            }
        }
    }

    // Points dialog, built like the coupon one and closed by clearing isPointsValid. If both flags
    // are true, this one is drawn on top.
    if (viewModel.isPointsValid.value) {
        Scrim(
            visible = true,
            onDismiss = {
                viewModel.isPointsValid.value = false
            },
            modifier = Modifier.fillMaxSize(),
            color = Color.Black.copy(alpha = 0.5f)
        )
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Column(
                modifier = Modifier
                    .padding(horizontal = 30.dp)
                    .wrapContentSize()
                    .background(color = onPrimary, shape = RoundedCornerShape(24.dp)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Image(
                    painter = painterResource(id = SolvozaIcons.couponApplied),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(top = 40.dp)
                        .size(130.dp)
                        .align(Alignment.CenterHorizontally),
                )
                // The title is built from couponCode, the same as in the coupon dialog.
                Text(
                    text = "${viewModel.couponCode.value} ${viewModel.staticFiles?.data?.get(0)?.metadata?.couponAppliedTitle ?: ""}",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 10.dp),
                    textAlign = TextAlign.Center,
                    style = TextStyle(
                        color = Color(0xFF0F1828),
                        fontSize = 20.sp,
                        fontFamily = GothamFonts,
                        fontWeight = FontWeight(500),
                        letterSpacing = 0.03.sp,
                    )
                )
                Text(
                    text = viewModel.staticFiles?.data?.get(0)?.metadata?.couponEnjoyYourRide ?: "",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 10.dp),
                    textAlign = TextAlign.Center,
                    style = TextStyle(
                        color = Color(0xB20F1828),
                        fontSize = 16.sp,
                        fontFamily = ProximaFonts,
                        fontWeight = FontWeight(400),
                        lineHeight = 20.8.sp,
                    )
                )
                Text(
                    text = viewModel.staticFiles?.data?.get(0)?.metadata?.closeTitle ?: "",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 30.dp, bottom = 20.dp)
                        .clickable {
                            // Same dismissal path as the scrim.
                            viewModel.isPointsValid.value = false
                        },
                    textAlign = TextAlign.Center,
                    style = TextStyle(
                        color = Color(0xFFF1554C),
                        fontSize = 16.sp,
                        fontFamily = GothamFonts,
                        fontWeight = FontWeight(500),
                        letterSpacing = 0.02.sp,
                        textAlign = TextAlign.Center,
                    )
                )
            }
        }
    }

    // Banner shown only when creation failed and the confirm sheet is active.
    if (viewModel.showRideCreationError.value && isCabTypeSelectedState.value) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding(),
            contentAlignment = Alignment.TopStart
        ) {
            // Retry calls createRide again with the raw pickup, drop-off and stop strings, the
            // same inputs confirmPickup receives.
            RideCreationError(
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                onClick = {
                    viewModel.createRide(
                     context,pickup,dropOff,stop
                    )
                },
                rideError = viewModel.staticFiles?.data?.get(0)?.metadata?.createRideError ?: "",
                retryCta = viewModel.staticFiles?.data?.get(0)?.metadata?.retryCta ?: ""
            )
        }
    }

    // Restarts only when isRideCreated changes. The handoff also requires isLoading to be false.
    LaunchedEffect(viewModel.isRideCreated.value) {
            if (viewModel.isLoading.value == false && viewModel.isRideCreated.value) {
                // Clears the spinner overlay before leaving.
                viewModel.isRideCreating.value = false
                // Setting this flag switches the front layer to the placeholder card while the
                // caller navigates away.
                viewModel.isLoading.value = true
                onSwipe()
            }
        }
}

/**
 * Red banner with the error message and a clickable retry label side by side, aligned to the top.
 */
@Composable
fun RideCreationError(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    rideError: String,
    retryCta: String
) {
    Row(
        modifier = modifier
            .background(color = Color(0xFFF1554C), shape = RoundedCornerShape(12.dp))
            .padding(start = 12.dp, top = 13.dp, end = 12.dp, bottom = 13.dp),
        verticalAlignment = Alignment.Top
    ) {
        // This is the only weighted child, so it takes all the width left after the spacer and the
        // retry text, whatever the 0.5f value. Long messages wrap instead of pushing the label off
        // screen.
        Text(
            modifier = Modifier.weight(0.5f),
            text = rideError, style = TextStyle(
                color = Color.White,
                fontSize = 14.sp,
                fontFamily = ProximaFonts,
                fontWeight = FontWeight(400),
                lineHeight = 18.2.sp,
            )
        )
        Spacer(modifier = Modifier.size(12.dp))
        // Only the label is clickable, not the whole banner.
        Text(
            modifier = Modifier.clickable(onClick = onClick),
            text = retryCta, style = TextStyle(
                color = Color.White,
                fontSize = 14.sp,
                fontFamily = ProximaFonts,
                fontWeight = FontWeight(600),
            )
        )
    }
}

/**
 * System back: an open coupon picker is closed first, then a selected cab goes back to the cab
 * list, and only then does back leave the screen.
 */
private fun backHandlerAction(
    viewModel: BookingViewModel,
    isCabTypeSelected: MutableState<Boolean>,
    onBackClick: () -> Unit
) {
    if (viewModel.isCouponClicked.value) {
        viewModel.onClickChangeCoupon()
    } else if (isCabTypeSelected.value) {
        isCabTypeSelected.value = false
    } else {
        onBackClick()
    }
}

/**
 * The swipe on the confirm sheet creates the ride with the raw pickup, drop-off and stop strings.
 * The screen moves on once the view model reports the ride as created.
 */
private fun confirmPickup(
    viewModel: BookingViewModel,
    context: Context,
    pickup: String,
    dropOff: String,
    stop: String
) {
    viewModel.createRide(context, pickup, dropOff, stop)
}

/**
 * While the toggle is true the camera frames the whole route, so a click zooms to the pickup;
 * otherwise it frames the route again. The toggle flips on every click.
 */
private fun mapButtonClick(
    marker: MutableState<Boolean>,
    zoomToPickupLocation: () -> Unit,
    zoomToPolyline: () -> Unit
) {
    if (marker.value) zoomToPickupLocation() else zoomToPolyline()
    marker.value = !marker.value
}

/**
 * Shows the action the next click takes: locate the pickup, or see the full route.
 */
@Composable
private fun mapButtonIcon(marker: MutableState<Boolean>) {
    Icon(
        painter = painterResource(id = if (marker.value) SolvozaIcons.locateMe else SolvozaIcons.fullScreen),
        contentDescription = "",
        tint = Color(0xFF043A87)
    )
}

/**
 * Map content of the booking screen: the pickup marker (its info window shows the trip duration),
 * the drop-off and optional stop markers, the route and the nearby drivers.
 */
@Composable
@GoogleMapComposable
private fun mapOverlay(
    context: Context,
    pickupMarker: MarkerState,
    isCabTypeSelected: MutableState<Boolean>,
    dropOff: String,
    stop: String,
    viewModel: BookingViewModel,
    pickUpLocation: MutableState<Location>,
    onBackClick: () -> Unit,
    finalDuration: State<String>,
    polyline: State<List<LatLng>>
) {
    MapMarker(
        context = context,
        state = pickupMarker,
        title = finalDuration.value,
        icon = com.solvoza.user.feature.booking.R.drawable.pickup_marker
    )
    MapMarker(
        context = context,
        state = MarkerState(position = LocationUtils.getLatLngFromString(dropOff)),
        title = viewModel.dropOffText.value,
        icon = com.solvoza.user.feature.booking.R.drawable.dest_marker
    )
    if (stop != " ") {
        MapMarker(
            context = context,
            state = MarkerState(position = LocationUtils.getLatLngFromString(stop)),
            title = viewModel.stopsText.value,
            icon = SolvozaIcons.selectedStopLoc
        )
    }
    Polyline(points = polyline.value, color = Color(0xFF043A87), width = 8f)
    viewModel.driversMarkers.forEach { coords ->
        MapMarker(
            context = context,
            state = MarkerState(position = LatLng(coords.latitude ?: 0.0, coords.longitude ?: 0.0)),
            icon = SolvozaIcons.driverMarker
        )
    }
}
