/*
 * Renders the rider's home map with a hidden full-screen bottom sheet for choosing pickup, stop
 * and drop-off, then sends the finished choice out through the navigation callbacks. State lives
 * in HomeScreenViewModel and BookingViewModel. The composable reads their state holders, writes
 * them from click and text callbacks, and reacts to flag changes through LaunchedEffect blocks. A
 * LatLng of (0.0, 0.0) marks any coordinate as unset, and booking proceeds only once pickup and
 * drop-off both differ from it. Coordinates leave the screen as latitude and longitude values
 * joined with "+", or through onHotspotBookingLocation when the hotspot flag is set.
 */
package com.solvoza.user.feature.booking.screens

import android.Manifest
import android.location.Location
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.google.android.gms.location.Priority
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.CancellationToken
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.OnTokenCanceledListener
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.MarkerState
import com.google.maps.android.compose.rememberCameraPositionState
import com.solvoza.user.R
import com.solvoza.user.core.model.request.UpdateRiderDetails
import com.solvoza.user.core.model.response.OngoingRideDetails
import com.solvoza.user.core.ui.components.EditTextView
import com.solvoza.user.core.ui.components.FavouriteText
import com.solvoza.user.core.ui.components.LoadImage
import com.solvoza.user.core.ui.components.LoadStaticImage
import com.solvoza.user.core.ui.components.PermissionUI
import com.solvoza.user.core.ui.theme.black_color
import com.solvoza.user.core.ui.theme.theme_color_1
import com.solvoza.user.core.ui.theme.theme_color_2
import com.solvoza.user.core.util.PermissionAction
import com.solvoza.user.core.util.clickableWithoutRipple
import com.solvoza.user.core.util.vectorToBitmap
import com.solvoza.user.feature.auth.components.NewUserContent
import com.solvoza.user.feature.booking.components.OtherFavouritePlaces
import com.solvoza.user.feature.booking.state.NearByCabState
import com.solvoza.user.feature.booking.viewModel.BookingViewModel
import com.solvoza.user.feature.booking.viewModel.HomeScreenViewModel
import com.valentinilk.shimmer.shimmer
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

@OptIn(ExperimentalPermissionsApi::class, ExperimentalMaterialApi::class)
@Composable
fun HomeScreen(
    isGpsEnabled: Boolean,
    isFromRideCompleted: Boolean = false,
    viewModel: HomeScreenViewModel,
    bookingViewModel: BookingViewModel,
    onClickChangeLocation: () -> Unit,
    onBookingLocation: (String) -> Unit,
    onHotspotBookingLocation:()->Unit,
    isRideOngoing: (rideDetails: OngoingRideDetails) -> Unit,
    navigateToAddFav: (type: String) -> Unit,
    onClickSelectFromMap: (latlong: String, type: String, pickup: Boolean, stop: Boolean, drop: Boolean) -> Unit,
    fullName:String
) {
    val context = LocalContext.current
    // Read on each composition; the LaunchedEffect keyed on this value restarts whenever the view
    // model exposes a different state.
    val nearByCabsState = viewModel.nearByCabsState
    val focusManager = LocalFocusManager.current
    val scope = rememberCoroutineScope()
    // One camera state is shared by the map, the GPS button's moveCurrentLocation call and the
    // effects below that reposition the camera.
    val cameraPositionState = rememberCameraPositionState()
    // While true, the whole sheet layout gets the shimmer modifier and the name form is told its
    // content is visible; it is set and cleared around a few callbacks.
    val isShimmerContentVisible = remember { mutableStateOf(false) }
    // Horizontal offset in pixels applied to the search field; the nudge effect animates it
    // between +5 and -5 and then back to 0.
    val shakeValue = remember { Animatable(0f) }
    // Holds the time of the last blocked tap on the search field; 0 means no nudge was ever
    // requested, and each new value restarts the shake effect.
    var nudgeTimestamp by remember { mutableLongStateOf(0L) }
    // Sentinel for an unset coordinate; comparisons against it decide whether pickup, stop or
    // drop-off have been chosen before any booking callback fires.
    val location = LatLng(0.0, 0.0)
    // Checked at tap time on the search field, separately from the PermissionUI callback that
    // updates isPermissionGranted.
    val locationPermissionState =
        rememberPermissionState(Manifest.permission.ACCESS_FINE_LOCATION)
    // skipHalfExpanded leaves only the hidden and expanded states, and sheet gestures are disabled
    // further down, so the sheet moves only through the show() and hide() calls in this
    // composable.
    val sheetState = rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden, skipHalfExpanded = true)
    // Starts a fresh search: clears the result list and the three booking texts, seeds the pickup
    // field with the address of lastKnown, resets view-model values, then expands the sheet. The
    // search field runs this when tapped with location access available.
    val openSheet: () -> Unit = {
        viewModel.clearSearch()
        bookingViewModel.pickUpText.value = ""
        bookingViewModel.dropOffText.value = ""
        bookingViewModel.stopsText.value = ""
        viewModel.pickUpTextFieldValue.value = TextFieldValue(
            text = try {
                // Geocodes the last known position to a single address line. A null result falls
                // back to "lat, lng". An empty result list or a geocoder exception lands in the
                // catch, which gives the same fallback; for example, (1.5, 2.25) becomes "1.5,
                // 2.25".
                viewModel.geocoder.getFromLocation(
                    viewModel.lastKnown.value.latitude,
                    viewModel.lastKnown.value.longitude,1
                )?.get(0)?.getAddressLine(0) ?: "${viewModel.lastKnown.value.latitude}, ${viewModel.lastKnown.value.longitude}"
            } catch (e: Exception) {
                "${viewModel.lastKnown.value.latitude}, ${viewModel.lastKnown.value.longitude}"
            }
        )
        viewModel.resetValues()
        scope.launch {
            // Any exception from the suspending show() call, such as cancellation of its
            // animation, is swallowed, so a tap can never crash the screen.
            try {
                sheetState.show()
            } catch (e: Exception) {}
        }
    }
    // Reports the fine-location permission outcome. The result is mirrored into
    // isPermissionGranted, which turns the map's my-location layer on or off.
    PermissionUI(context, Manifest.permission.ACCESS_FINE_LOCATION, "") { permissionAction ->
        if (permissionAction == PermissionAction.OnPermissionDenied) {
            viewModel.isPermissionGranted.value = false
        } else if (permissionAction == PermissionAction.OnPermissionGranted) {
            viewModel.isPermissionGranted.value = true
            // Asks for a fresh high-accuracy fix only when GPS is on and no fix has been stored
            // yet. Once a fix succeeds, later grant callbacks start no new requests.
            if (!viewModel.isLocationFetched.value && isGpsEnabled) {
                viewModel.fusedLocationClient.getCurrentLocation(
                    Priority.PRIORITY_HIGH_ACCURACY,
                    object : CancellationToken() {
                        // The token passed to getCurrentLocation never reports cancellation, and
                        // onCanceledRequested hands back a fresh token without holding the
                        // listener. The request therefore runs until the location client completes
                        // it.
                        override fun onCanceledRequested(listener: OnTokenCanceledListener): CancellationToken =
                            CancellationTokenSource().token

                        override fun isCancellationRequested(): Boolean = false
                    }
                ).addOnSuccessListener { currentLocation: Location? ->
                    if (currentLocation != null) {
                        // A null location leaves isLocationFetched false, so the request branch
                        // above stays open. A non-null one updates lastKnown, which moves the
                        // camera through the effect keyed on it.
                        viewModel.lastKnown.value = LatLng(currentLocation.latitude, currentLocation.longitude)
                        viewModel.isLocationFetched.value = true
                    }
                }
            }
        }
    }
    // Expands the sheet without clearing or reseeding any field. Values already written, as on the
    // other-favourites confirm path, stay as they are.
    val selectedOpenSheet: () -> Unit = {
        scope.launch {
            try {
                sheetState.show()
            } catch (e: Exception) {}
        }
    }
    // Keyed on a constant, so favourites load once each time this screen enters composition.
    LaunchedEffect(true) {
        viewModel.getAllFavourite()
    }
    // Keeps driversMarkers in step with the nearby-cab fetch. Loading or failure empties the list
    // so no stale cabs are drawn. Success replaces the list with the new drivers' coordinates and
    // zooms the camera to level 20 over 1000 ms. Any other state leaves the markers alone.
    LaunchedEffect(key1 = nearByCabsState) {
        when(nearByCabsState){
            is NearByCabState.FetchFailed -> {
                if (viewModel.driversMarkers.isNotEmpty()) {
                    viewModel.driversMarkers.clear()
                }
            }
            NearByCabState.Loading -> {
                if (viewModel.driversMarkers.isNotEmpty()) {
                    viewModel.driversMarkers.clear()
                }
            }
            is NearByCabState.FetchSuccess -> {
                // The list is cleared unconditionally before addAll, so a repeated success never
                // duplicates markers.
                viewModel.driversMarkers.clear()
                viewModel.driversMarkers.addAll(nearByCabsState.drivers.map { it.coordinates })
                val update = CameraUpdateFactory.zoomTo(20f)
                cameraPositionState.animate(update, 1000)
            }
            else -> {}
        }

    }
    // Moves the camera to lastKnown at the view model's zoom on entry and whenever a new location
    // is stored there.
    LaunchedEffect(key1 = viewModel.lastKnown.value) {
        val position = CameraPosition.fromLatLngZoom(viewModel.lastKnown.value, viewModel.zoom.floatValue)
        cameraPositionState.position = position

    }
    // Back handling for the open sheet is composed only while the sheet is visible, so back
    // presses at other times reach the rest of the app.
    if (sheetState.isVisible){

    // With no field in edit mode, back hides the sheet and restores pickup from the stored place.
    // In edit mode it books instead. With a stop requested and all three points set, it sends six
    // numbers; with pickup and drop-off set, it sends four. For example, pickup (1.5, 2.25) and
    // drop (3.0, 4.5) give "1.5+2.25+3.0+4.5". If neither condition holds, the press is consumed
    // and nothing happens.
    BackHandler(true) {
        if (!bookingViewModel.isEditDropOff.value && !bookingViewModel.isEditPickUp.value && !bookingViewModel.isEditStop.value) {
            scope.launch {
                sheetState.hide()
                // Pickup text and coordinates fall back to the stored place, or to an empty text
                // and the unset sentinel when no place exists, before the search list is cleared.
                viewModel.pickUpTextFieldValue.value = TextFieldValue(
                    text = viewModel.lastKnownText.value
                )
                viewModel.pickUpLatLng.value = viewModel.lastKnown.value
                viewModel.clearSearch()
            }
        } else if (viewModel.isAddStopAddressClicked.value && viewModel.pickUpLatLng.value != location && viewModel.dropOffLatLng.value != location && viewModel.stopLatLng.value != location) {
            // Edit flags are cleared before navigating so the sheet does not reopen in edit mode;
            // the joined values run pickup, stop, drop-off.
            bookingViewModel.isEditDropOff.value = false
            bookingViewModel.isEditPickUp.value = false
            bookingViewModel.isEditStop.value = false
            val locationStop = listOf(
                viewModel.pickUpLatLng.value.latitude,
                viewModel.pickUpLatLng.value.longitude,
                viewModel.stopLatLng.value.latitude,
                viewModel.stopLatLng.value.longitude,
                viewModel.dropOffLatLng.value.latitude,
                viewModel.dropOffLatLng.value.longitude,
            ).joinToString(separator = "+")
            onBookingLocation(locationStop)
        } else if (viewModel.pickUpLatLng.value != location && viewModel.dropOffLatLng.value != location) {
            bookingViewModel.isEditDropOff.value = false
            bookingViewModel.isEditPickUp.value = false
            bookingViewModel.isEditStop.value = false
            // Only pickup then drop-off are joined here; stopLatLng is not included on this path.
            val pickUpDropOff = listOf(
                viewModel.pickUpLatLng.value.latitude,
                viewModel.pickUpLatLng.value.longitude,
                viewModel.dropOffLatLng.value.latitude,
                viewModel.dropOffLatLng.value.longitude
            ).joinToString(separator = "+")
            onBookingLocation(pickUpDropOff)
        }
    }
}
    // Runs whenever the sheet opens or closes. Closing drops every focus, add-stop and edit flag
    // and clears keyboard focus, so the next open starts clean. Opening in an edit mode selects
    // the whole text of the edited field, so typing replaces it; for example, a 7-character pickup
    // gets selection 0 to 7.
    LaunchedEffect(key1 = sheetState.isVisible) {
        if (!sheetState.isVisible) {
            bookingViewModel.isPickUpTextFieldInFocus.value = false
            bookingViewModel.isDropOffTextFieldInFocus.value = false
            bookingViewModel.isStopsTextFieldInFocus.value = false
            viewModel.isAddStopAddressClicked.value = false
            bookingViewModel.isEditDropOff.value = false
            bookingViewModel.isEditPickUp.value = false
            bookingViewModel.isEditStop.value = false
            focusManager.clearFocus()
        } else if (bookingViewModel.isEditPickUp.value) {
            // Pickup edit also empties pickUpText, so the "current location" check in the sheet no
            // longer matches and the sheet shows pickUpTextFieldValue.
            viewModel.pickUpText.value = TextFieldValue(text = "")
            viewModel.pickUpTextFieldValue.value =
                viewModel.pickUpTextFieldValue.value.copy(selection = TextRange(0, viewModel.pickUpTextFieldValue.value.text.length))
        } else if (bookingViewModel.isEditDropOff.value) {
            // The drop-off value is nullable: a null value stays null, and a null text length
            // counts as 0.
            viewModel.dropoffTextFieldValue.value =
                viewModel.dropoffTextFieldValue.value?.copy(selection = TextRange(0, viewModel.dropoffTextFieldValue.value?.text?.length?:0))
        } else if (bookingViewModel.isEditStop.value) {
            viewModel.stopTextFieldValue.value =
                viewModel.stopTextFieldValue.value.copy(selection = TextRange(0, viewModel.stopTextFieldValue.value.text.length))
        }
    }
    // While the other-favourites list is shown, back closes the list.
    if (viewModel.isOthersListVisible.value) {
        BackHandler(true) {
            viewModel.isOthersListVisible.value = !viewModel.isOthersListVisible.value
        }
    }
    // These three flags are raised on return from map selection. Each effect reopens the sheet and
    // then lowers its flag, so it does not fire again until the next return. Pickup also rechecks
    // the service area for the chosen point before the sheet opens.
    LaunchedEffect(key1 = viewModel.isBackFromSelectingPickup.value) {
        if (viewModel.isBackFromSelectingPickup.value) {
            viewModel.checkLocation(viewModel.pickUpLatLng.value, true)
            sheetState.show()
            viewModel.isBackFromSelectingPickup.value = false
        }
    }
    // Stop and drop-off returns only reopen the sheet; no service-area check runs for them here.
    LaunchedEffect(key1 = viewModel.isBackFromSelectingStop.value) {
        if (viewModel.isBackFromSelectingStop.value) {
            sheetState.show()
            viewModel.isBackFromSelectingStop.value = false
        }
    }
    LaunchedEffect(key1 = viewModel.isBackFromSelectingDropOff.value) {
        if (viewModel.isBackFromSelectingDropOff.value) {
            sheetState.show()
            viewModel.isBackFromSelectingDropOff.value = false
        }
    }
    // On entry, the search list is cleared when both pickup and drop-off texts are blank; a null
    // drop-off value counts as blank.
    LaunchedEffect(true) {
        if (viewModel.pickUpTextFieldValue.value.text.isBlank() && viewModel.dropoffTextFieldValue.value?.text.isNullOrBlank()){
            viewModel.clearSearch()
        }
    }

    // Shakes the element bound to shakeValue whenever a new nudge is requested
    LaunchedEffect(nudgeTimestamp) {
        // Skips the initial 0, so the field does not shake on first composition.
        if (nudgeTimestamp != 0L) {
            // Eleven steps alternate +5 and -5 pixels, starting and ending at +5: six moves right
            // and five left. The very stiff, critically damped spring makes each step snap without
            // overshoot.
            repeat(11) {

                if(it%2==0){
                    shakeValue.animateTo(5f, spring(dampingRatio = 1.0f, stiffness = 100000f))
                }else{
                    shakeValue.animateTo(-5f, spring(dampingRatio = 1.0f, stiffness = 100000f))
                }

            }
            // Returns to 0 with the default animation spec, so the field rests where the layout
            // placed it.
            shakeValue.animateTo(0f) // Reset to neutral position
        }
    }

    // The sheet content is the where-to search form; its callbacks are the home screen's handler
    // classes, and "select from map" sends the pickup coordinates and the focused field.
    ModalBottomSheetLayout(
        sheetContent = {

            val pickUpValue =
                if (viewModel.pickUpText.value.text.equals("current location", ignoreCase = true)) {
                    // When pickUpText reads "current location" in any letter case, the sheet shows
                    // that value; otherwise it shows pickUpTextFieldValue, the geocoded or chosen
                    // address.
                    viewModel.pickUpText
                } else {
                    viewModel.pickUpTextFieldValue
                }
            WhereToScreen(
                pickUpAddress = pickUpValue.value,
                onSelectFromMap = SelectFromMapClickHandler(fullName, viewModel, onClickSelectFromMap, bookingViewModel),
                onPickUpValueChanged = PickUpTextChange(fullName, viewModel, scope),
                dropOffAddress = viewModel.dropoffTextFieldValue.value?: TextFieldValue(""),
                searchAddress = viewModel.searchAddress,
                onChangeDropOffText = DropOffTextChange(fullName, viewModel, scope),
                onStopAddressChange = StopTextChange(fullName, viewModel, scope),
                stopAddress = viewModel.stopTextFieldValue.value,
                isAddIconClicked = viewModel.isAddStopAddressClicked.value,
                onClickAddIcon = ClearStop(fullName, viewModel, bookingViewModel),
                isServiceNotFound =viewModel.isAreaOutOfService.value,
                isServiceApiCompleted = viewModel.isServiceApiCompleted.value,
                popularAddress = viewModel.popularAddress.value,
                onClickPopularAddress = HomeScreenBookingLocationHandler(fullName, viewModel, bookingViewModel, onHotspotBookingLocation, onBookingLocation, location),
                isHomeAdded = !viewModel.isHomeMissing.value,
                isWorkAdded = !viewModel.isWorkMissing.value,
                onHomeClick = HomeScreenLocationClick(fullName, viewModel, navigateToAddFav, bookingViewModel, location, onHotspotBookingLocation, onBookingLocation),
                onWorkClick = HomeScreenConfirmAction(fullName, viewModel, navigateToAddFav, bookingViewModel, location, onBookingLocation, onHotspotBookingLocation),
                onOthersClick = OtherAddressSelected(fullName, viewModel, navigateToAddFav, bookingViewModel, location, onHotspotBookingLocation, onBookingLocation),
                onPickUpClear = ClearPickUpHandler(fullName, viewModel, bookingViewModel),
                onCurrentClear = {
                    viewModel.selectCurrentLocation(
                        bookingViewModel = bookingViewModel,
                        onAddress = {})
                },
                onDropOffClear = {
                    viewModel.dropoffTextFieldValue.value = TextFieldValue("")
                    viewModel.dropOffLatLng.value = LatLng(0.0, 0.0)
                    bookingViewModel.dropOffText.value = ""
                },
                onStopClear = {
                    viewModel.stopTextFieldValue.value = TextFieldValue("")
                    viewModel.stopLatLng.value = LatLng(0.0, 0.0)
                    bookingViewModel.stopsText.value = ""
                },
                othersList = viewModel.whereToOtherList.value,
                onPageChange = PopularPlacesHandler(viewModel),
                onClickSearchItem = HomeScreenLocationSelected(viewModel, fullName, bookingViewModel, onHotspotBookingLocation, onBookingLocation, location),
                pickUpFocusChangeListener = PickUpFocusHandler(viewModel, bookingViewModel),
                dropOffFocusChangeListener = DropOffFocusHandler(bookingViewModel, viewModel),
                stopsFocusChangeListener = StopFocusHandler(bookingViewModel, viewModel),
                operationalInManilaTitle = viewModel.staticFiles?.data?.get(0)?.metadata?.operationalInMetroManila,
                serviceNotFoundTitle = viewModel.staticFiles?.data?.get(0)?.metadata?.serviceNotFoundTitle,
                isPickUpFocus = bookingViewModel.isPickUpTextFieldInFocus.value,
                isDropOffFocus = bookingViewModel.isDropOffTextFieldInFocus.value,
                isStopFocus = bookingViewModel.isStopsTextFieldInFocus.value
            )
        },
        modifier = Modifier.then(if (isShimmerContentVisible.value) {
            // Shimmer covers both the sheet and the map content while isShimmerContentVisible is
            // true.
            Modifier.shimmer()
        } else {
            Modifier
        }),
        sheetState = sheetState,
        sheetGesturesEnabled = false,
        sheetShape = RoundedCornerShape(0.dp),
        sheetElevation = 0.dp,
        sheetBackgroundColor = Color.White,
        content = {
            val another = LocalDensity.current.run { 111.dp.toPx()}
            ConstraintLayout(
                modifier = Modifier.fillMaxSize()
            ) {
                // Six references tie the map, the GPS button, the address box, the search field
                // and the two ride cards to the parent and to each other.
                val (mapLayout, rightGoogleMapIcons, addressBox, locationSearchField, firstImageLayout, secondImageLayout) = createRefs()

                // The map fills the screen under every other element. Zoom buttons, zoom gestures
                // and the built-in location button are off, and the my-location dot follows
                // isPermissionGranted.
                GoogleMap(
                    modifier = Modifier
                        .constrainAs(mapLayout) {
                            top.linkTo(parent.top)
                            start.linkTo(parent.start)
                        }
                        .fillMaxSize(),
                    onMapLoaded = {

                    },
                    cameraPositionState = cameraPositionState,
                    uiSettings = MapUiSettings(
                        myLocationButtonEnabled = false,
                        zoomControlsEnabled = false,
                        zoomGesturesEnabled = false,
                    ),
                    properties = MapProperties(
                        isMyLocationEnabled = viewModel.isPermissionGranted.value, maxZoomPreference = 25f
                    )
                ) {

                    // lastKnown is always drawn. The pickup, drop-off, stop and hotspot markers
                    // after it appear only when their point differs from (0.0, 0.0).
                    viewModel.lastKnown.value.let {
                        Marker(
                            state = MarkerState(position = viewModel.lastKnown.value),
                            title = "Current Location",
                            icon = vectorToBitmap(
                                context, R.drawable.marker_black
                            ),
                            snippet = "Marker"
                        )
                    }
                    if(viewModel.pickUpLatLng.value != LatLng(0.0, 0.0)){
                        Marker(
                            state = MarkerState(position = viewModel.pickUpLatLng.value),
                            title = "Current Location",
                            icon = vectorToBitmap(
                                context, R.drawable.marker_blue
                            ),
                            snippet = "Pickup Marker"
                        )
                    }
                    // Marker for the drop-off location
                    viewModel.dropOffLatLng.value.let {
                        if (it != LatLng(0.0, 0.0)) {
                            Marker(
                                state = MarkerState(position = it),
                                title = "Drop Off Location",
                                snippet = "Marker",
                                icon = vectorToBitmap(
                                    context, R.drawable.marker_red
                                ),
                            )
                        }
                    }

                    viewModel.stopLatLng.value.let {
                        if (it != LatLng(0.0, 0.0)) {
                            Marker(
                                state = MarkerState(position = it),
                                title = "Stop",
                                icon = vectorToBitmap(
                                    context, R.drawable.marker_black
                                ),
                                snippet = "Marker"
                            )
                        }
                    }

                    // A missing hotspot latitude or longitude becomes 0.0, so a hotspot with
                    // neither lands on the sentinel and is not drawn below.
                    val marker = LatLng(viewModel.redirectPoint.value.latitude, viewModel.redirectPoint.value.longitude)

                    // The hotspot marker needs the hotspot flag and a non-zero point; its title is
                    // the hotspot's name.
                    if (viewModel.isHotspot.value && marker!= LatLng(0.0,0.0)){
                        Marker(
                            state = MarkerState(position = marker),
                            title = viewModel.hotspotName.value,
                            icon = vectorToBitmap(
                                context, R.drawable.hotspot_logo
                            ),
                            snippet = "Hotspot"
                        )
                    }
                    // One cab marker is drawn per driver. Null coordinates become 0.0, and
                    // rotation is the heading minus 45 degrees; for example, heading 90 draws at
                    // 45 and heading 0 at -45.
                    viewModel.driversMarkers.forEach { drivers ->
                        Marker(
                            state = MarkerState(position = LatLng(drivers.latitude?:0.0,drivers.longitude?:0.0)),
                            title = "Driver",
                            icon = vectorToBitmap(
                                context, R.drawable.cab_image
                            ),
                            snippet = "Drivers",
                            rotation = drivers.heading.toFloat() - 45f
                        )
                    }


                }
                // The GPS button is anchored to the bottom end and then lifted by 111 dp converted
                // to pixels, for example 222 px at density 2.0. Tapping it hands the camera state
                // to moveCurrentLocation.
                Box(
                    modifier = Modifier
                        .constrainAs(rightGoogleMapIcons) {
                            end.linkTo(parent.end, 16.dp)
                            bottom.linkTo(parent.bottom)
                        }
                        .offset { IntOffset(0, -another.roundToInt()) }
                        .background(
                            color = theme_color_2,
                            shape = RoundedCornerShape(8.dp)
                        )
                        .clickable { viewModel.moveCurrentLocation(cameraPositionState) }
                        .size(32.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_gps),
                        contentDescription = null,
                        tint = theme_color_1
                    )
                }

                // Address bar at the top of the screen; requiredHeight(IntrinsicSize.Min) sizes it
                // to the height its children need.
                Box(
                    modifier = Modifier
                        .constrainAs(addressBox) {
                            top.linkTo(parent.top, 16.dp)
                            start.linkTo(parent.start)
                        }
                        .padding(horizontal = 12.dp)
                        .fillMaxWidth()
                        .background(
                            color = Color.White,
                            shape = RoundedCornerShape(8.dp)
                        )
                        .padding(16.dp)
                        .requiredHeight(IntrinsicSize.Min)
                ) {

                    Row(
                        modifier = Modifier.fillMaxSize(),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        Row() {
                            Icon(
                                painter = painterResource(id = R.drawable.ic_location_1),
                                contentDescription = "Icon",
                                tint = colorResource(R.color.theme_color_1),
                                modifier = Modifier
                                    .padding(end = 8.dp)
                            )
                            // Shows the pickup field text, so it reflects whatever openSheet or
                            // the sheet callbacks last wrote there.
                            FavouriteText(text = viewModel.pickUpTextFieldValue.value.text, color = Color.Gray)
                        }

                        // The change-location icon URL comes from the first static-file entry; a
                        // tap leaves the screen through onClickChangeLocation.
                        LoadImage(
                            imageUrl = viewModel.staticFiles?.data?.get(0)?.metadata?.changeLocationIcon,
                            modifier = Modifier
                                .padding(horizontal = 8.dp)
                                .size(24.dp)
                                .clickableWithoutRipple {
                                    onClickChangeLocation()
                                },
                            contentDescription = "Edit Icon",
                        )
                    }
                }
                // This field acts as a button: its text is never edited here, and taps either open
                // the sheet or trigger the nudge.
                EditTextView(
                    text = "what's your location?",
                    value = "",
                    backgroundColor = Color.White,
                    tintColor = colorResource(id = R.color.theme_color_2),
                    showBorder = true,
                    trailingIcon = { LoadImage(
                        painterResource(id = R.drawable.ic_search),
                        contentScale = ContentScale.FillHeight) },
                    readOnly = true,
                    modifier = Modifier
                        .constrainAs(locationSearchField) {
                            top.linkTo(addressBox.bottom)
                            start.linkTo(parent.start)
                        }
                        .offset { IntOffset(shakeValue.value.roundToInt(), 0) }
                        .padding(start = 20.dp,end = 20.dp,top = 15.dp)
                        .fillMaxWidth()
                        .height(51.dp)
                        .background(
                            color = Color.White,
                            shape = RoundedCornerShape(8.dp)
                        )
                        .border(
                            width = 1.dp,
                            color = theme_color_2,
                            shape = RoundedCornerShape(8.dp)
                        )
                        .clickableWithoutRipple {
                            // Requires both GPS on and fine location granted. Otherwise no sheet
                            // opens and a fresh timestamp is stored instead. Each tap gives a new
                            // value, so every blocked tap restarts the shake.
                            if (isGpsEnabled && locationPermissionState.status.isGranted) {
                                openSheet()
                            } else {
                                // Nudge the user when location access is missing
                                nudgeTimestamp = System.currentTimeMillis()
                            }
                        },
                    readOnlyColor = theme_color_1,
                    roundedCornerShape = RoundedCornerShape(12.dp),
                    label = "",
                    placeholder = "What's your location?",
                    valueChange = {

                    },
                    roundedRectangle = {}
                )


                // Anchored above the second card. The shared modifier is finished per state below:
                // full width when expandBike is true, 155 dp otherwise, with animateContentSize
                // animating the width change over 300 ms.
                val modifier = Modifier
                    .constrainAs(firstImageLayout) {
                        bottom.linkTo(secondImageLayout.top)
                        start.linkTo(parent.start)
                    }
                    .requiredHeight(80.dp)
                    .padding(horizontal = 12.dp, vertical = 10.dp)
                    .background(
                        color = Color.White,
                        shape = RoundedCornerShape(8.dp)
                    )
                    .animateContentSize(animationSpec = tween(300))
                Row(
                    modifier = if (viewModel.expandBike.value) modifier.fillMaxWidth() else modifier.width(155.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Tapping the image toggles the first card's expansion through
                        // changeExpandBike, between two showHideShimmer calls.
                        Column(
                            modifier = Modifier
                                .clickableWithoutRipple {
                                    viewModel.showHideShimmer(true)
                                    viewModel.changeExpandBike()
                                    viewModel.showHideShimmer(false)
                                }, horizontalAlignment = Alignment.CenterHorizontally
                        ){
                            LoadStaticImage(image = viewModel.staticFiles?.data?.get(0)?.metadata?.homeImageUrl)
                            Text(
                                text = "Balik Buddy",
                                fontSize = 10.sp,
                                lineHeight = 15.sp,
                                fontWeight = FontWeight.Medium,
                                color = colorResource(id = R.color.grey_color)
                            )
                        }
                        Column(
                            modifier =Modifier
                                .padding(horizontal = 15.dp)
                        )
                        {
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.Start
                            )
                            {

                                // ETA rule: a non-negative changeTime wins, otherwise changeEta is
                                // used, and toInt drops the fraction. For example, changeTime 7.8
                                // gives "7 mins", while changeTime -1 with changeEta 0 gives 0 and
                                // an empty text.
                                val updatedValue = if (viewModel.changeTime.doubleValue >= 0.0) viewModel.changeTime.doubleValue.toInt() else viewModel.changeEta.doubleValue.toInt()
                                val minsText = if (updatedValue > 0) "$updatedValue mins" else ""

                                // The price prints the raw Double, so 85.0 shows as "₱ 85.0".
                                Text(
                                    text = "₱ ${viewModel.changeSurge.doubleValue}",
                                    fontSize = 12.sp,
                                    color = black_color,
                                    lineHeight = 15.sp,
                                    fontWeight = FontWeight.Medium,
                                    modifier = Modifier
                                        .padding(end = 10.dp)
                                )

                                Text(
                                    text = minsText,
                                    fontSize = 10.sp,
                                    color = black_color,
                                    lineHeight = 15.sp,
                                    fontWeight = FontWeight.Normal
                                )
                                // A negative changeTime adds "nearby", preceded by a dot only when
                                // a minute count is shown. For example, changeTime -1 with
                                // changeEta 4 reads "4 mins · nearby".
                                AnimatedVisibility(visible = viewModel.changeTime.doubleValue < 0.0) {
                                    Row {
                                        Text(
                                            text = if(updatedValue>0 ) " · " else "",
                                            fontSize = 10.sp,
                                            color = black_color,
                                            lineHeight = 15.sp,
                                        )

                                        Text(
                                            text = "nearby",
                                            fontSize = 10.sp,
                                            color = black_color,
                                            lineHeight = 15.sp,
                                            fontWeight = FontWeight.Normal
                                        )
                                    }

                                }

                            }
                            Text(
                                text = "For you",
                                fontSize = 10.sp,
                                color = black_color,
                                lineHeight = 15.sp,
                                fontWeight = FontWeight.Normal
                            )

                            // The tag icon appears under "For you" only while the first card is
                            // expanded.
                            AnimatedVisibility(visible = viewModel.expandBike.value) {
                                Column {
                                    Spacer(modifier = Modifier.height( 5.dp))
                                    LoadStaticImage(image = viewModel.staticFiles?.data?.get(0)?.metadata?.tagIcon)
                                }
                            }
                        }

                    }
                    // Tapping the heart first calls navigateToAddFav with an empty type, then
                    // checkFav with the currently selected other-favourite point.
                    Image(
                        painter = painterResource(id = R.drawable.ic_favourite),
                        modifier = Modifier
                            .size(15.dp)
                            .clickableWithoutRipple {
                                navigateToAddFav("")
                                viewModel.checkFav(viewModel.otherLatLong.value, bookingViewModel)
                            }, contentDescription = null
                    )
                }


                // Modifier for the second card, with the same height, padding and 300 ms size
                // animation as the first. It carries no constraints because its Column holds them.
                val modifierSecond = Modifier
                    .requiredHeight(80.dp)
                    .padding(horizontal = 12.dp, vertical = 10.dp)
                    .background(
                        color = Color.White,
                        shape = RoundedCornerShape(8.dp)
                    )
                    .animateContentSize(animationSpec = tween(300))
                    // The bottom card is anchored to the parent's bottom-start, and the first card
                    // hangs above it.
                    Column(
                        modifier = Modifier.constrainAs(secondImageLayout) {
                            bottom.linkTo(parent.bottom)
                            start.linkTo(parent.start)
                        },
                        verticalArrangement = Arrangement.Center
                    ) {
                        // Width follows expandBike, the same flag as the first card's width, while
                        // this card's own content below follows expandBiker.
                        Row(
                            modifier = if (viewModel.expandBike.value) modifierSecond.fillMaxWidth() else modifierSecond.width(155.dp),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.SpaceBetween
                        )
                        {
                            // Toggles expandBiker through changeExpandBiker, between two
                            // showHideShimmer calls.
                            Row(
                                modifier = Modifier
                                    .clickableWithoutRipple {
                                        viewModel.showHideShimmer(true)
                                        viewModel.changeExpandBiker()
                                        viewModel.showHideShimmer(false)
                                    }
                                    .padding(end = 5.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Column(
                                    verticalArrangement = Arrangement.Center,
                                    horizontalAlignment = Alignment.CenterHorizontally
                                ){
                                    LoadStaticImage(image = viewModel.staticFiles?.data?.get(0)?.metadata?.place?.bikerImage)
                                    Text(
                                        text = "Balik Cab",
                                        fontSize = 10.sp,
                                        lineHeight = 15.sp,
                                        fontWeight = FontWeight.Medium,
                                        color = colorResource(id = R.color.grey_color)
                                    )
                                }


                                Column(
                                    verticalArrangement = Arrangement.Center,
                                    modifier = Modifier
                                        .padding(horizontal = 15.dp)
                                ){
                                    Row(
                                        modifier = Modifier.fillMaxWidth(),
                                        verticalAlignment = Alignment.CenterVertically,
                                        horizontalArrangement = Arrangement.Start
                                    ) {
                                        // Same ETA rule as the first card, using the biker time
                                        // and ETA values.
                                        val updatedValue = if (viewModel.changeTimeBiker.doubleValue >= 0.0) viewModel.changeTimeBiker.doubleValue.toInt() else viewModel.changeEtaBiker.doubleValue.toInt()
                                        val minsText = if(updatedValue > 0)"$updatedValue mins" else ""

                                        Text(
                                            text = "₱ ${viewModel.changeSurgeBiker.doubleValue}",
                                            fontSize = 12.sp,
                                            color = black_color,
                                            lineHeight = 15.sp,
                                            fontWeight = FontWeight.Medium,
                                            modifier = Modifier
                                                .padding(end = 10.dp)
                                        )
                                        Text(
                                            text = minsText,
                                            fontSize = 10.sp,
                                            color = black_color,
                                            lineHeight = 15.sp,
                                            fontWeight = FontWeight.Normal
                                        )
                                        // Same "nearby" rule, driven by a negative
                                        // changeTimeBiker.
                                        AnimatedVisibility(visible = viewModel.changeTimeBiker.doubleValue < 0.0) {
                                            Row {

                                                Text(
                                                    text = if(updatedValue > 0) " · " else "",
                                                    fontSize = 10.sp,
                                                    color = black_color,
                                                    lineHeight = 15.sp,
                                                )

                                                Text(
                                                    text = "nearby",
                                                    fontSize = 10.sp,
                                                    color = black_color,
                                                    lineHeight = 15.sp,
                                                    fontWeight = FontWeight.Normal
                                                )
                                            }
                                        }
                                    }



                                    // "For everyone" shows only while expandBiker is true, and its
                                    // tag icon also needs isPeek.
                                    AnimatedVisibility(visible = viewModel.expandBiker.value) {

                                        Column {
                                            Text(
                                                text =  "For everyone",
                                                fontSize = 10.sp,
                                                color = black_color,
                                                lineHeight = 15.sp,
                                                fontWeight = FontWeight.Normal
                                            )

                                            AnimatedVisibility(visible = viewModel.isPeek.value) {
                                                LoadStaticImage(
                                                    image = viewModel.staticFiles?.data?.get(0)?.metadata?.tagIcon
                                                )
                                            }

                                        }

                                    }

                                }
                            }

                            // Same favourite action as the first card's heart: navigate with an
                            // empty type, then checkFav.
                            Image(
                                painter = painterResource(id = R.drawable.ic_favourite),
                                modifier = Modifier
                                    .size(15.dp)
                                    .clickableWithoutRipple {
                                        navigateToAddFav("")
                                        viewModel.checkFav(viewModel.otherLatLong.value, bookingViewModel)
                                    },
                                contentDescription = null
                            )
                        }

                        // The biker tag icon sits below the whole row, also shown only while
                        // expandBiker is true.
                        AnimatedVisibility(visible = viewModel.expandBiker.value) {
                            Column {
                                LoadStaticImage(image = viewModel.staticFiles?.data?.get(0)?.metadata?.bikerTagIcon)
                            }
                        }


                    }

            }

        }
    )

    // Restarts whenever ongoingRideDetails changes; nothing happens when isFromRideCompleted is
    // true.
    LaunchedEffect(key1 = viewModel.ongoingRideDetails.value) {
        //if ride is ongoing then this will provide ride id of that ongoing ride and redirect user to that ride
        if (!isFromRideCompleted) {
            // The non-null check on data guards the !! on the next lines.
            if (viewModel.ongoingRideDetails.value.data != null) {
                isShimmerContentVisible.value = true
                isRideOngoing(viewModel.ongoingRideDetails.value.data!!)
                isShimmerContentVisible.value = false
            }
        }
    }

    // Drawn after the sheet layout, so the list covers the map and sheet while isOthersListVisible
    // is true.
    if (viewModel.isOthersListVisible.value) {
        OtherFavouritePlaces(
            isVisible = true,
            otherList = viewModel.otherList,
            onClickConfirm = {
                if (viewModel.otherLatLong.value == LatLng(0.0, 0.0)) {
                    //if place is not selected
                    Toast.makeText(context, "Please select the destination", Toast.LENGTH_SHORT)
                        .show()
                } else {
                    //Request on going booking
                    val locationStop = listOf(
                        viewModel.lastKnown.value.latitude,
                        viewModel.lastKnown.value.longitude,
                        viewModel.otherLatLong.value.latitude,
                        viewModel.otherLatLong.value.longitude,
                    ).joinToString(separator = "+")

                    // Once a place is selected, the favourite becomes the drop-off, its name fills
                    // the drop-off field, and the service area is rechecked at lastKnown. The
                    // string built just above starts from lastKnown, not pickUpLatLng.
                    viewModel.dropOffLatLng.value = viewModel.otherLatLong.value
                    viewModel.dropoffTextFieldValue.value =
                        TextFieldValue(viewModel.favouriteOtherTextField.value)

                        viewModel.checkLocation(
                            LatLng(
                                viewModel.lastKnown.value.latitude,
                                viewModel.lastKnown.value.longitude
                            ), true
                        )
                    // The view-model field texts are copied into BookingViewModel, so it holds the
                    // same pickup, drop-off and stop texts; a null drop-off value becomes an empty
                    // string.
                    bookingViewModel.pickUpText.value = viewModel.pickUpTextFieldValue.value.text
                    bookingViewModel.dropOffText.value = viewModel.dropoffTextFieldValue.value?.text?:""
                    bookingViewModel.stopsText.value = viewModel.stopTextFieldValue.value.text
                    // selectedOpenSheet is used rather than openSheet, which would clear these
                    // texts again.
                    selectedOpenSheet()
                    // Hotspot rides go out without coordinates; others use the
                    // lastKnown-to-favourite string.
                    if (viewModel.isHotspot.value) {
                        onHotspotBookingLocation()
                    }else{
                        onBookingLocation(locationStop)
                    }
                    // The list closes and the selection resets to the sentinel, so the next
                    // confirm shows the toast until a new place is picked.
                    viewModel.isOthersListVisible.value = false
                    viewModel.otherLatLong.value = LatLng(0.0, 0.0)
                }
            },
            onClickAddNew = {
                navigateToAddFav(
                    "Others"
                )
            },
            onClickRadio = {
                viewModel.onChangeRadio(it, viewModel.otherList.value)
            },
            onClickOthersAdded = {
                viewModel.isOthersListVisible.value = !viewModel.isOthersListVisible.value
            },
            modifier = Modifier.padding(horizontal = 20.dp),

            otherFavouriteTitle = viewModel.staticFiles?.data?.get(0)?.metadata?.otherFavouritePlacesTitle,
            addNewCta = viewModel.staticFiles?.data?.get(0)?.metadata?.addNewCta,
            confirmCta = viewModel.staticFiles?.data?.get(0)?.metadata?.confirmCta,
        )
    }

    // The name form overlay appears when the passed full name is empty and showFullNameBottomSheet
    // is not true (false or null). It dims the screen with 50% black.
    if (fullName.isEmpty() && viewModel.showFullNameBottomSheet.value!=true)  {

        Box(modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.5f)), contentAlignment = Alignment.BottomCenter) {

            // Title, subtitle and hint texts come from the first static-file entry and default to
            // empty strings; the loading and referral flags come straight from the view model.
            NewUserContent(
                value = viewModel.userName.value ?: "",
                referCodeValue = viewModel.referCode.value?:"",
                onValueChange = {
                    viewModel.onValueChange(it)
                },
                onReferCodeValueChange = {
                    viewModel.onReferValueChange(it)
                },
                onClick = {
                    if (viewModel.userName.value.isNullOrEmpty()){
                        // An empty or null name only shows a toast, and nothing is sent.
                        Toast.makeText(
                            context,
                            "Please Enter Your Name",
                            Toast.LENGTH_LONG
                        ).show()
                    }else{
                        // Sends the typed name, referral code and byRiderId in one
                        // UpdateRiderDetails request, between setting and clearing the shimmer
                        // flag.
                        isShimmerContentVisible.value = true
                        viewModel.updateUsername(
                            updateRiderDetails = UpdateRiderDetails(
                                fullName = viewModel.userName.value,
                                referrerCode = viewModel.referCode.value,
                                byReferId = viewModel.byRiderId.value
                            ))
                        isShimmerContentVisible.value = false
                    }

                }, modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .background(
                        color = Color.White,
                        shape = RoundedCornerShape(
                            topStart = 12.dp,
                            topEnd = 12.dp
                        )
                    ),
                referReadOnly = viewModel.isReferLoading.value,
                isReferCodeError =  viewModel.isReferCodeError.value,
                isReferCodeValid = viewModel.isReferCodeValid.value,
                showShimmer = isShimmerContentVisible.value || viewModel.isReferLoading.value,
                showReferShimmer = viewModel.isReferLoading.value,
                kamustakaTitle = viewModel.staticFiles?.data?.get(0)?.metadata?.kamustaKaTitle?:"",
                whatShouldWeCallYouTitle = viewModel.staticFiles?.data?.get(0)?.metadata?.whatToCallTitle?:"",
                enterYourNamePlaceHolderTitle = viewModel.staticFiles?.data?.get(0)?.metadata?.enterYourNamePlaceHolderText?:"",
                enterReferralCodePlaceHolderTitle = viewModel.staticFiles?.data?.get(0)?.metadata?.enterYourReferralPlaceHolderText?:"",
            )
        }
        // Restarts on every change to the referral code and validates the code once it reaches 8
        // characters; a null code counts as length 0. For example, "ABCD1234" triggers
        // checkReferCode and "ABC123" does not. The effect sits inside the overlay's if, so it
        // runs only while the form is shown.
        LaunchedEffect(key1 = viewModel.referCode.value) {
            if (viewModel.referCode.value?.length?:0>=8){
                viewModel.checkReferCode(viewModel.referCode.value?:"")
            }
        }

    }
}
